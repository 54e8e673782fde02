package com.yk.dkws.ui.share;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.yk.dkws.BaseActivity;
import com.yk.dkws.R;

/**
 * 描述：第三方账号绑定
 * @Class BindActivity
 */
public class BindActivity extends BaseActivity implements View.OnClickListener{
    private ImageView iv_sina, iv_tencent, iv_qzone;
    /**
     * Values read from Message.arg1 by mHandler.
     */
    private static final int MSG_BIND_FAIL=2;
    private static final int MSG_BIND_STOP=3;

	public BindActivity() {
		super(R.layout.act_bind);
	}

	@Override
	protected void getData() {

	}

	@Override
	protected void findView() {
		iv_sina = (ImageView) findViewById(R.id.iv_sina);
		iv_sina.setOnClickListener(this);
		iv_tencent = (ImageView) findViewById(R.id.iv_tencent);
		iv_tencent.setOnClickListener(this);
		iv_qzone = (ImageView) findViewById(R.id.iv_qzone);
		iv_qzone.setOnClickListener(this);
	}

	@Override
	protected void refreshView() {
		getSinaState();
		getTencentState();
		getQzoneState();
	}
	
	private void getSinaState(){
	}
	private void getTencentState(){
	}
	private void getQzoneState(){
	}

	@Override
	public void onClick(View v) {
	}

    /**
     * Dispatches on arg1, not what, so senders must put MSG_BIND_FAIL or MSG_BIND_STOP in arg1.
     */
    private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case MSG_BIND_FAIL:
				showToast(getResources().getString(R.string.BindFail));
				break;
			case MSG_BIND_STOP:
				showToast(getResources().getString(R.string.BindStop));
				break;
			}
        }
    };

}
