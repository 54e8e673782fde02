// Stand-in for the WeChat SDK: there is no WeChat here, so every request is answered as a user
// who declines (sign-in denied, payment cancelled), through the app's own entry screen
// (<package>.wxapi.WXEntryActivity or WXPayEntryActivity).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Unlike the WeChat SDK, which passes requests to the WeChat app, this stub ignores appId and
 * answers each request by starting the app's own wxapi entry screen with a cancel or auth-denied
 * code.
 */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context.getApplicationContext());
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            boolean pay = req instanceof PayReq;
            Intent intent = new Intent();
            intent.setClassName(context, context.getPackageName() + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("_wxapi_pay", pay);
            intent.putExtra("_wxapi_errcode", pay ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_AUTH_DENIED);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (!intent.hasExtra("_wxapi_errcode"))
                return false;
            BaseResp resp = intent.getBooleanExtra("_wxapi_pay", false) ? new PayResp() : new SendAuth.Resp();
            resp.errCode = intent.getIntExtra("_wxapi_errcode", BaseResp.ErrCode.ERR_AUTH_DENIED);
            handler.onResp(resp);
            return true;
        }
    }
}
