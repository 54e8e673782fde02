/*
 * Fragment base that inflates a given layout, then on activity creation runs getData, findView and
 * refreshView in that order. It keeps the host as a BaseActivity for toasts, for navigation with
 * slide animations, and for reading or writing the saved user and home data through PrefUtil under
 * the keys "user" and "homedata". Results come back through onSuccess, which subclasses must
 * implement, and onFail.
 */
package com.yk.dkws;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.HomeDataObj;
import com.yk.dkws.obj.UserObj;
import com.yk.dkws.util.PrefUtil;

import java.io.Serializable;

public abstract class BaseInteractFragment extends Fragment{

    protected int mLayoutId = 0;
    protected BaseActivity mActivity;
    protected Toast mToast;
    public BaseInteractFragment(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException.
        mActivity = (BaseActivity)activity;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout parameters are dropped.
        return inflater.inflate(mLayoutId, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getData();
        findView(getView());
        refreshView();
    }

    public abstract void onSuccess(BaseModel res);

    public void onFail(BaseModel res) {
        if (res != null) {
            showToast(res.getError_msg());
            // Same rule as the activity base: "-2" with a saved user sends the "auto_login"
            // broadcast, here through the host activity.
            if("-2".equals(res.getIs_succ()) && getUserData()!=null) { //需要登录
                Intent intent = new Intent();
                intent.setAction("auto_login");
                mActivity.sendBroadcast(intent);
            }
        }
    }

    /**展示提示信息**/
    public void showToast(String content) {
        if (!TextUtils.isEmpty(content)) {
            // One Toast is created lazily and reused, so a new message replaces the one on screen
            // instead of queuing behind it.
            if(mToast == null){
                mToast =  Toast.makeText(mActivity,"",Toast.LENGTH_LONG);
            }
            mToast.setText(content);
            mToast.show();
        }
    }

    protected abstract void findView(View v);
    protected abstract void refreshView();
    protected abstract void getData();

    protected void startActivity(Class<?> toClass) {
        startActivity(toClass, null);
    }

    public void startActivityForResult(Class<?> toClass, Object object,int requestCode) {
        Intent intent = new Intent(mActivity,toClass);
        // The extra must be Serializable or the cast throws; a null object sends no extra.
        if (object != null)
            intent.putExtra("data", (Serializable) object);
        // Started through the activity, so the result arrives in the activity's onActivityResult,
        // not this fragment's.
        mActivity.startActivityForResult(intent, requestCode);
        mActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    public void startActivity(Class<?> toClass, Object object) {
        if(isAdded()) {
            Intent intent = new Intent(mActivity, toClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (object != null)
                intent.putExtra("data", (Serializable) object);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        }
    }

    /**获取用户信息**/
    protected UserObj getUserData(){
        return (UserObj)PrefUtil.getPreferences(mActivity,"user");
    }
    /**更新配置文件**/
    protected void setUserData(UserObj obj) {
        PrefUtil.setPreferences(mActivity,"user",obj);
    }

    public HomeDataObj getHomeData(){
        return (HomeDataObj)PrefUtil.getPreferences(mActivity,"homedata");
    }
    public void setHomeData(HomeDataObj obj) {
        PrefUtil.setPreferences(mActivity,"homedata",obj);
    }
}
