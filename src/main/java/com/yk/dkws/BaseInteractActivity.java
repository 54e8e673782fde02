/*
 * Activity base that requires a success callback and by default shows the server error message on
 * failure.
 */
package com.yk.dkws;

import android.content.Intent;

import com.yk.dkws.obj.BaseModel;

public abstract class BaseInteractActivity extends BaseActivity {

    public BaseInteractActivity(int id) {
        super(id);
    }

    public abstract void onSuccess(BaseModel res);

    public void onFail(BaseModel res) {
        if (res != null) {
            showToast(res.getError_msg());
            // An is_succ of "-2" while a user is saved sends the "auto_login" broadcast action.
            if("-2".equals(res.getIs_succ()) && getUserData()!=null) { //需要登录
                Intent intent = new Intent();
                intent.setAction("auto_login");
                sendBroadcast(intent);
            }
        }
    }
}
