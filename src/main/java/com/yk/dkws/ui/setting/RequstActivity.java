/*
 * Collects a feedback text and a phone or QQ contact and sends them with the REQUEST call. The
 * title bar's 提交 action trims and checks both fields, opens LoginActivity when getUserData returns
 * null, and otherwise posts the request. onSuccess thanks the user and closes the screen. Back,
 * the title's left button and a successful send all close through HideFinish.
 */
package com.yk.dkws.ui.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.yk.dkws.BaseInteractActivity;
import com.yk.dkws.R;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.ui.login.LoginActivity;
import com.yk.dkws.util.DeviceUtil;
import com.yk.dkws.util.PrefUtil;
import com.yk.dkws.widget.CommonTitle;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 问题反馈
 */
public class RequstActivity extends BaseInteractActivity {
    private EditText et_content, et_phone_qq;
    private String content, phone_qq;


    public RequstActivity() {
        super(R.layout.act_requst);
    }

    @Override
    protected void getData() {

    }

    /**
     * Sends content and phone_qq, which the 提交 handler sets just before calling; the contact goes
     * under the "qq" key. The response is parsed as a plain Object, since only the success
     * callback is used.
     */
    private void requst() {
        Type t = Object.class;
        BaseAsyncTask<Object> task = new BaseAsyncTask<Object>(
                this, t, InterfaceFinals.REQUEST);
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("content", content);
        params.put("qq", phone_qq);

        task.execute(params);
    }

    @Override
    protected void findView() {
        et_content = (EditText) findViewById(R.id.et_content);
        et_phone_qq = (EditText) findViewById(R.id.et_phone_qq);
    }

    @Override
    protected void refreshView() {
        CommonTitle title = new CommonTitle(this);
        title.setTitle("问题反馈");

        final String color = PrefUtil.getStringPreferences(this, "title_color");
        title.setTitleColor(color);

        title.setOnLeftListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HideFinish();
            }
        });

        title.setOnRightListener("提交", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                content = et_content.getText().toString().trim();
                phone_qq = et_phone_qq.getText().toString().trim();
                // Checks run in order, so only the first problem is shown; login is checked last,
                // after both inputs pass.
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入您的反馈");
                } else if (TextUtils.isEmpty(phone_qq)) {
                    showToast("请输入您的QQ号");
                } else if (getUserData() == null) {
                    startActivity(LoginActivity.class);
                } else {
                    requst();
                }
            }
        });

    }


    @Override
    public void onSuccess(BaseModel res) {
        switch (res.getInfCode()) {
            case REQUEST:
                showToast("感谢您的反馈");
                HideFinish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        HideFinish();
    }

    /**
     * Hides the keyboard for both fields before finishing, since either may hold focus.
     */
    private void HideFinish() {
        DeviceUtil.hideKeyboard(this, et_content);
        DeviceUtil.hideKeyboard(this, et_phone_qq);
        finish();
    }
}
