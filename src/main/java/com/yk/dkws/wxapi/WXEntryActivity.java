/*
 * Receives WeChat's callback intent, lets the shared API object dispatch it to onReq or onResp,
 * and closes at once. Only a sign-in response with ERR_OK is passed on, as a "wx_login" broadcast
 * carrying the response's code in "code". Cancelled or failed sign-ins and other kinds of response
 * send nothing.
 */
package com.yk.dkws.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.yk.dkws.EmptyApplication;

/**
 * WeChat's answer to a sign-in: a granted sign-in sends "wx_login" with its code to LoginActivity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EmptyApplication.api.handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
			Intent intent = new Intent("wx_login");
			intent.putExtra("code", ((SendAuth.Resp) resp).code);
			sendBroadcast(intent);
		}
	}
}
