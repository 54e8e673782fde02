package com.yk.dkws.finals;

import android.os.Environment;

/**
 * App-wide settings.
 */
public class OtherFinals {
    /** The server; R.string.url_head holds the same address. */
    public static final String URL_HEAD = "http://127.0.0.1:18080";
    /** Saved product pictures. */
    public static final String DIR_IMG = Environment.getExternalStorageDirectory().getPath() + "/dkws/img/";
    /** The image loader's disk cache. */
    public static final String DIR_CACHE = Environment.getExternalStorageDirectory().getPath() + "/dkws/cache/";
    /** Set when a WeChat share starts. 微信好友监听 */
    public static boolean isShare = false;

    /* 支付宝: settings that only the merchant holds */
    public static final String PARTNER = "partner-id";
    public static final String SELLER = "seller-account";
    /**
     * Built from URL_HEAD, so changing the server also moves this notify address.
     */
    public static final String REQUEST_ADDRESS = URL_HEAD + "/api/alipay_notify/";
    /** A PKCS#8 key made for this project, so that an order can be signed. */
    public static final String RSA_PRIVATE = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgYPWoOKXRLaGGAMEDIw+WPFdulX/iZI2ZkAmlYfidoD0eSERR/zhigVpdliNXQsNOWsrLsvKHRaJc41otApZPi9phf7WZcVBpbUUzSbFu2EWUMpxFy2ttJ9ujOurkqJAPKHW/2sn9jFZ7EO2mxhzyEQJEscn4TgTNbf9H1PmQQ/0H1fsQ97GnHUMHUAbKE16dTl25ELvmVBytXq2kEBBe3QKKAX0Lt1GpylCpCBM+k8yfZ16W/fnhIIBC5xVTJEfeu0Q0DT9T4OKlUt6kRrBYVrsUgepk/ivx+Vx5X9Yt2fnsrK/HfY9osug42YUZstjYL8/fhUMrnCmGXsqASJ+EeZEvWqecy8e+VZj7y6XALGBDYK6xPZ3p6ZSpyEaak8YKL2VGUYPUVwEFijbSH3PnADmHqwlfQJSyQX093nm4Wvt3frjXkXMGe1YzW2czn/iy7KGHIMWBO58uSZI0q9X0om2Pmq2562xoiKQ+C6nuUuPEnE1aNk5aH5sSrJYM6iBSXg8fo/8RAQM4ZHWaf30WWiDGwtJeLl3E3PIRVk/u4g03AV8hFIPGmemSfKlXOVrvV0FgNh9CyMZ+4SeGMsTfHvIDQT+gKHhWeYZKOaDdVNhv186I4DBdGDpuLnrzA3H+13UFHESNFlBIFoYP8gcmXKO6WX+Pc8vYmTGmLCwDGWOTlfqL66dTDGUn9FCnxueS8kHdTdRm8zQMVHVN+oVvftnPMDfgNUCorHZtW6JP9tPtI+nm65TpgE8462V1P3KQIde6JeuI4jSsn+eednbBObNjTErCj+OIVNwnT=";
}
