/*
 * Holds the values a payment needs, with getters only. Which group is filled depends on the pay
 * method.
 */
package com.yk.dkws.obj;

/**
 * Pay information of an order batch: Alipay subject and amount, or WeChat prepay values.
 */
public class PayObj {
    protected String product_name;
    /**
     * Kept as text; any arithmetic needs parsing first.
     */
    protected String payment_money;
    protected String batch_no;
    /**
     * From appid to sign, these are the WeChat prepay values.
     */
    protected String appid;
    protected String partnerid;
    protected String prepayid;
    protected String noncestr;
    protected String timestamp;
    protected String sign;

    public String getProduct_name() {
        return product_name;
    }

    public String getPayment_money() {
        return payment_money;
    }

    public String getBatch_no() {
        return batch_no;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
