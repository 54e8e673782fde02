/*
 * Static HTTP helpers built on Apache HttpClient: a connectivity check, a GET with a URL-encoded
 * query, a UTF-8 form POST and a multipart file upload. Each GET or POST creates a fresh
 * DefaultHttpClient with 30-second timeouts and attaches the saved session id as a Cookie header.
 * After the response it copies the sessionid and csrftoken cookies into static fields and PrefUtil
 * preferences, so the next request carries the session. The static values act as a cache over the
 * preferences, and ClearCookie empties both. The methods block and throw on failure; BaseAsyncTask
 * calls them from doInBackground and converts exceptions into messages.
 */
package com.yk.dkws.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.yk.dkws.util.PrefUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpUtil {
    /**
     * When false, Log writes nothing.
     */
    private static final boolean DEBUG = true;
    /**
     * Milliseconds; used as both connect and socket-read timeout in httpGet and httpPost.
     */
    private static final int timeout = 30 * 1000;
    /**
     * An empty value means not loaded yet or cleared; getSESSIONID then falls back to preferences.
     */
    private static String SESSIONID = "";
    /**
     * Value of the server's csrftoken cookie, kept the same way as SESSIONID.
     */
    private static String TOKEN = "";

    /**
     * No active network yields null info and so false.
     */
    public static boolean checkConnection(Context context) {
        ConnectivityManager conneManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conneManager.getActiveNetworkInfo();
        return networkInfo != null ? networkInfo.isAvailable() : false;
    }

    public static String httpGet(Context ctx, String httpUrl, HashMap<String, String> data) throws ClientProtocolException, IOException {
        DefaultHttpClient httpclient = new DefaultHttpClient();
        HttpParams params = httpclient.getParams();
        HttpConnectionParams.setConnectionTimeout(params, timeout);
        HttpConnectionParams.setSoTimeout(params, timeout);
        // For example, {"page":"2","q":"a b"} becomes "?page=2&q=a+b", with pairs in HashMap
        // iteration order.
        String s = httpUrl + HttpUtil.getParamsByMap(data);
        Log("url=" + s);
        HttpGet httpget = new HttpGet(s);
        if (!TextUtils.isEmpty(HttpUtil.getSESSIONID(ctx))) {
            Log("get set session");
            // Written by hand because every call uses a new client whose cookie store starts
            // empty.
            httpget.setHeader("Cookie", "sessionid="
                    + getSESSIONID(ctx) + ";HTTP_USER_AGENT=Android");
        }
        if (!TextUtils.isEmpty(HttpUtil.getTOKEN(ctx))) {
            Log("get set token");
        }
        HttpResponse response = httpclient.execute(httpget);
        // Reads whatever cookies this response set into the fresh client's store.
        HttpUtil.setCookies(ctx, httpclient);
        HttpEntity entity = response.getEntity();
        String result = EntityUtils.toString(entity);
        entity.consumeContent();
        Log("result = " + result);
        return result;
    }

    /**
     * Prefers the in-memory value. After a process restart the field is empty, so the value is
     * read from preferences until setCookies fills the field again.
     */
    public static String getSESSIONID(Context ctx) {
        return TextUtils.isEmpty(SESSIONID) ? PrefUtil.getStringPreferences(ctx, "session_id") : SESSIONID;
    }

    public static String getTOKEN(Context ctx) {
        return TextUtils.isEmpty(TOKEN) ? PrefUtil.getStringPreferences(ctx, "token") : TOKEN;
    }

    /**
     * Empties memory and preferences, so later requests send no Cookie header until a response
     * sets a new session.
     */
    public static void ClearCookie(Context ctx) {
        SESSIONID = "";
        TOKEN = "";
        PrefUtil.setPreferences(ctx, "session_id", "");
        PrefUtil.setPreferences(ctx, "token", "");
    }

    /**
     * Sends entries with non-null values as a UTF-8 form body and attaches the session cookie the
     * same way httpGet does.
     */
    public static String httpPost(Context ctx, String httpUrl, HashMap<String, String> data) throws UnsupportedEncodingException,
            ClientProtocolException, IOException {
        DefaultHttpClient httpclient = new DefaultHttpClient();
        HttpParams params = httpclient.getParams();
        HttpConnectionParams
                .setConnectionTimeout(params, timeout);
        HttpConnectionParams.setSoTimeout(params, timeout);
        // Logs only the field names, not their values.
        Log("url=" + httpUrl + ",data:" + data.keySet().toString());
        HttpPost httpPost = new HttpPost(httpUrl);
        httpPost.setEntity(new UrlEncodedFormEntity(getPostParams(data),
                "UTF-8"));
        if (!TextUtils.isEmpty(HttpUtil.getSESSIONID(ctx))) {
            Log("post set session");
            httpPost.setHeader("Cookie", "sessionid="
                    + getSESSIONID(ctx) + ";HTTP_USER_AGENT=Android");
        }
        if (!TextUtils.isEmpty(HttpUtil.getTOKEN(ctx))) {
            Log("get set token");
        }
        HttpResponse response = httpclient.execute(httpPost);
        HttpUtil.setCookies(ctx, httpclient);
        HttpEntity entity = response.getEntity();
        String result = EntityUtils.toString(response.getEntity());
        entity.consumeContent();
        Log("result = " + result);
        return result;
    }


    /**
     * Checks every cookie, matching names case-insensitively. Each match overwrites both the
     * static field and its preference. If the server sets neither cookie, the previous values
     * stay.
     */
    private static void setCookies(Context ctx, DefaultHttpClient client) {
        List<Cookie> cookies = client.getCookieStore().getCookies();
        for (int i = 0; i < cookies.size(); i++) {
            if ("sessionid".equalsIgnoreCase(cookies.get(i).getName())) {
                SESSIONID = cookies.get(i).getValue();
                Log("update session");
                PrefUtil.setPreferences(ctx, "session_id", SESSIONID);
            }
            if ("csrftoken".equalsIgnoreCase(cookies.get(i).getName())) {
                TOKEN = cookies.get(i).getValue();
                Log("update token");
                PrefUtil.setPreferences(ctx, "token", TOKEN);
            }
        }
    }

    /**
     * Text parts with null or empty values are skipped. File entries whose path is empty or does
     * not exist are silently left out.
     */
    public static String postFile(String url, HashMap<String, String> params,
                                  HashMap<String, String> fileParams) throws IOException {
        Log("params:" + params.toString() + "," + fileParams.toString());
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);
        MultipartEntityBuilder mpEntity = MultipartEntityBuilder.create();
        // Browser-compatible mode writes only the name/filename and content-type headers for each
        // part.
        mpEntity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        if (null != params && !params.isEmpty()) {
            for (String key : params.keySet()) {
                if (!TextUtils.isEmpty(params.get(key)))
                    mpEntity.addPart(key, new StringBody(params.get(key),
                            Charset.forName("UTF-8")));
            }
        }
        if (null != fileParams && !fileParams.isEmpty()) {
            for (String key : fileParams.keySet()) {
                if (!TextUtils.isEmpty(fileParams.get(key))) {
                    File sendFile = new File(fileParams.get(key));
                    if (sendFile.exists()) {
                        mpEntity.addBinaryBody(key, sendFile);
                    }
                }
            }
        }
        post.setEntity(mpEntity.build());
        HttpResponse response = client.execute(post);
        HttpEntity entity = response.getEntity();
        String result = EntityUtils.toString(entity);
        entity.consumeContent();
        Log("result = " + result);
        return result;
    }

    /**
     * Returns "" for a null or empty map. Otherwise each non-empty value is appended as
     * "key=value&" and the last character is cut. {"a":"","b":"x"} gives "?b=x&" and then "?b=x";
     * if every value is empty, "?" is cut to "".
     */
    private static String getParamsByMap(HashMap<String, String> dataMap) {
        String datas = "";
        if (dataMap != null && !dataMap.isEmpty()) {
            StringBuffer params = new StringBuffer();
            params.append("?");
            for (String key : dataMap.keySet()) {
                if (dataMap.keySet() != null) {
                    try {
                        if (!TextUtils.isEmpty(dataMap.get(key)))
                            params.append(key)
                                    .append("=")
                                    .append(URLEncoder.encode(dataMap.get(key),
                                            "UTF-8")).append("&");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            datas = params.substring(0, params.length() - 1);
        }
        return datas;
    }

    /**
     * Drops only null values; unlike the GET query, empty strings are still sent.
     */
    private static ArrayList<NameValuePair> getPostParams(
            HashMap<String, String> data) {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        if (data != null) {
            for (Map.Entry<String, String> item : data.entrySet()) {
                if (item.getValue() != null) {
                    params.add(new BasicNameValuePair(item.getKey(), item
                            .getValue()));
                }
            }
        }
        return params;
    }

    /**
     * Writes at error level under the tag "test".
     */
    private static void Log(String txt) {
        if (DEBUG)
            Log.e("test", txt);
    }
}
