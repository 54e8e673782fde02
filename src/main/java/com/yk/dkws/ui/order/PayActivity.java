/*
 * Runs one payment for the ToPayObj passed in the intent extra "data". refreshView requests the
 * order from the server under WX_PAY for both payment methods. The JSON string reply is parsed
 * into a PayObj, which goes out as a WeChat PayReq through the application's api object when
 * payment is "1", and to Alipay otherwise. The Alipay path builds a quoted key=value order string,
 * signs it, reports the signature to the server, and runs PayTask on a worker thread; mHandler
 * then broadcasts "pay_result" with OK or FAIL. The activity listens for that same action and
 * finishes when it arrives, registering the receiver in getData and removing it in onDestroy.
 */
package com.yk.dkws.ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.yk.dkws.BaseInteractActivity;
import com.yk.dkws.EmptyApplication;
import com.yk.dkws.R;
import com.yk.dkws.alipay.PayResult;
import com.yk.dkws.alipay.SignUtils;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.finals.OtherFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.PayObj;
import com.yk.dkws.obj.ToPayObj;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 支付
 *
 */
public class PayActivity extends BaseInteractActivity {

    /**
     * Set in getData. Pay and sendSign read batch_no and payment from it, so it must be set before
     * refreshView calls Pay.
     */
    private ToPayObj data;
    /**
     * 支付宝支付business请求码
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_CHECK_FLAG = 2;

    private BroadcastReceiver mBroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // Any "pay_result" broadcast closes the screen, including the one mHandler sends after
            // Alipay returns.
            if ("pay_result".equals(action)) {
                finish();
            }

        }
    };

    public PayActivity() {
        super(R.layout.act_pay);
    }

    @Override
    protected void getData() {
        data = (ToPayObj) getIntent().getSerializableExtra("data");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pay_result");
        registerReceiver(mBroadcast, intentFilter);
    }

    /**
     * 支付
     */
    private void Pay() {
        // The same request code serves both methods. The reply is kept as a raw String and parsed
        // with Gson in onSuccess.
        BaseAsyncTask<String> task = new BaseAsyncTask<String>(this, String.class, InterfaceFinals.WX_PAY, false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("batch_no", data.getBatch_no());
        params.put("payment", data.getPayment());
        task.execute(params);
    }

    private void sendSign(String sign) {

        BaseAsyncTask<String> task = new BaseAsyncTask<String>(this, String.class, InterfaceFinals.SEND_SIGN, false);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("batch_no", data.getBatch_no());
        params.put("sign", sign);
        task.execute(params);
    }

    @Override
    protected void findView() {
        // Created once here and filled in place by payWx before each send.
        req = new PayReq();
    }

    @Override
    protected void refreshView() {
        Pay();
    }

    private void payAli(PayObj order) {
        alipay(order.getProduct_name(), order.getPayment_money(), order.getBatch_no());
    }

    private void payWx(PayObj order) {

        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        // A constant value; every other field is copied from the server's PayObj.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();

        sendPayReq();

    }

    @Override
    public void onSuccess(BaseModel res) {
        switch (res.getInfCode()) {
            case WX_PAY:
                String backinfo = (String) res.getDatas();

                Gson mGson = new Gson();
                PayObj order_info = mGson.fromJson(backinfo, PayObj.class);

                // Only the exact string "1" selects WeChat. Any other value, including null, takes
                // the Alipay path.
                if ("1".equals(data.getPayment())) {
                    payWx(order_info);

                } else {
                    payAli(order_info);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onFail(BaseModel res) {

        // Only delegates to the base handling; no payment state is reset here.
        super.onFail(res);
    }

    PayReq req;

    private void sendPayReq() {

        EmptyApplication.api.sendReq(req);

    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent();
            intent.setAction("pay_result");
            // The intent is built before the switch, and only SDK_PAY_FLAG adds a "data" extra.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为９０００则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        intent.putExtra("data", "OK");
                    } else {
                        intent.putExtra("data", "FAIL");
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(PayActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }

            // Sent after every message, including SDK_CHECK_FLAG and unknown codes, and each one
            // also triggers mBroadcast, which finishes this activity.
            sendBroadcast(intent);
        }
        ;
    };

    private void alipay(String info, String money, String tn) {

        // The arguments are reordered for getOrderInfo. For example, alipay("Book", "9.90", "B1")
        // builds subject "Book", out_trade_no "B1" and total_fee "9.90".
        String orderInfo = getOrderInfo(info, tn, money);

        /**
         * 特别注意，这里的签名逻辑需要放在服务端，切勿将私钥泄露在代码中！
         */
        String sign = sign(orderInfo);
        // The server receives the signature before URL encoding; only the copy placed in payInfo
        // is encoded.
        sendSign(sign);
        // UTF-8 is always supported on the platform, so in practice the encoding succeeds; if it
        // threw, sign would stay unencoded.
        try {
            /**
             * 仅需对sign 做URL编码
             */
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

        // PayTask.pay blocks until the payment UI finishes, so it runs off the main thread.
        // mHandler was created on the activity's thread, and the result string is delivered there.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // Each call to alipay starts a new, unpooled thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo(String subject, String tn, String price) {

        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + OtherFinals.PARTNER + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + OtherFinals.SELLER + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + tn + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + subject + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + OtherFinals.REQUEST_ADDRESS + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间为30分钟
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Each value is wrapped in double quotes without escaping, for example
        // partner="…"&seller_id="…"&out_trade_no="B1"&subject="Book"&body="Book"&total_fee="9.90"&…
        // followed by the fixed fields.
        return orderInfo;
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    public String sign(String content) {
        // Signs the whole order string with the key constant; getSignType supplies the matching
        // sign_type="RSA" appended to payInfo.
        return SignUtils.sign(content, OtherFinals.RSA_PRIVATE);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in getData.
        unregisterReceiver(mBroadcast);

        super.onDestroy();
    }
}
