// Stand-in for the Alipay billing SDK: it takes no payment and always answers unpaid
// (resultStatus 6001, cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String payInfo, boolean showLoading) {
        return "resultStatus={6001};result={};memo={用户取消}";
    }
}
