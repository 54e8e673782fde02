/*
 * Receives WeChat's callback intent through the shared API object and closes at once. Every
 * response, of any kind, becomes a "pay_result" broadcast whose "data" extra is "OK" for ERR_OK
 * and "FAIL" for any other code, cancellation included.
 */
package com.yk.dkws.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.yk.dkws.EmptyApplication;

/**
 * WeChat's answer to a payment, sent on as "pay_result" OK or FAIL.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
		Intent intent = new Intent("pay_result");
		intent.putExtra("data", resp.errCode == BaseResp.ErrCode.ERR_OK ? "OK" : "FAIL");
		sendBroadcast(intent);
	}
}
