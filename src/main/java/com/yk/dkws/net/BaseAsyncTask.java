/*
 * Runs one server request per task off the UI thread and hands the parsed reply to the screen that
 * started it. The InterfaceFinals code given at construction picks the endpoint path and whether
 * HttpUtil sends a query-string GET, a form POST or a multipart upload. The reply text, or a local
 * error string, is turned by Gson into a BaseModel of the caller's element type and tagged with
 * that code. An optional progress dialog covers the request. The result then goes to the
 * fragment's onSuccess/onFail if one was set, otherwise to the context cast to
 * BaseInteractActivity.
 */
package com.yk.dkws.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.yk.dkws.BaseInteractActivity;
import com.yk.dkws.BaseInteractFragment;
import com.yk.dkws.R;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.finals.OtherFinals;
import com.yk.dkws.obj.BaseModel;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;

public class BaseAsyncTask<T> extends AsyncTask<HashMap<String, String>, Integer, BaseModel<T>> {
    protected Context mContext;
    protected ProgressDialog proDialog;
    protected boolean mIsShow = true;
    /**
     * Selects the endpoint in doInBackground and is copied onto every result, where onPostExecute
     * reads it back.
     */
    protected InterfaceFinals InfCode;
    /**
     * Holds the element type T at first; parseJson wraps it in place into BaseModel<T>. AsyncTask
     * runs an instance once, so the wrap happens once per task.
     */
    protected Type mType;
    protected String msg;
    /**
     * Set on the background thread when parsing throws; onPostExecute then replaces the message
     * with err_data and always reports failure.
     */
    protected boolean isException = false;
    /**
     * When non-null, receives the callbacks instead of the activity.
     */
    protected BaseInteractFragment mFragment;

    /**
     * Shows the progress dialog by default.
     */
    public BaseAsyncTask(Context ctx, Type t, InterfaceFinals inf) {
        this(ctx, t, inf, true);
    }

    public BaseAsyncTask(Context ctx, Type t, InterfaceFinals inf, boolean isShow) {
        mContext = ctx;
        InfCode = inf;
        mType = t;
        mIsShow = isShow;
        msg = mContext.getResources().getString(R.string.net_request);
    }

    /**
     * Must be set before execute(), because onPostExecute reads it to choose where the result
     * goes.
     */
    public void setFragment(BaseInteractFragment fragment) {
        mFragment = fragment;
    }

    public void setDialogMsg(String message) {
        msg = message;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The Activity cast runs only when mIsShow is true, because && stops early. Skipping a
        // finishing activity avoids attaching a dialog to a window that is going away.
        if (mContext != null && mIsShow && !((Activity) mContext).isFinishing()) {
            proDialog = new ProgressDialog(mContext);
            proDialog.setCanceledOnTouchOutside(false);
            proDialog.show();
            // Set after show() because ProgressDialog builds its own content when first shown,
            // which would replace a layout set earlier.
            proDialog.setContentView(R.layout.dia_progress);
            // Outside taps are blocked, so only Back cancels the dialog.
            proDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    // Calls the onCancelled hook directly rather than cancel(), so the request
                    // keeps running and onPostExecute still delivers its result.
                    BaseAsyncTask.this.onCancelled();
                }
            });
        }
    }

    @Override
    protected BaseModel<T> doInBackground(HashMap<String, String>... params) {
        BaseModel<T> resModel = null;
        // With no active network, no request is made. The model carries err_net and no is_succ, so
        // onPostExecute reports failure.
        if (!HttpUtil.checkConnection(mContext)) {
            BaseModel<T> errorModel = new BaseModel<T>();
            errorModel.setError_msg(getStringById(R.string.err_net));
            errorModel.setInfCode(InfCode);
            return errorModel;
        }
        String suffix;
        switch (InfCode) {
            case HOMEDATA:
                suffix = "/api/homepage/";
                resModel = getData(suffix, params[0]);
                break;
            // The whole params[0], including its "url" entry, is also sent as the query string.
            case PRODUCTTYPE:
                suffix = params[0].get("url");
                resModel = getData(suffix, params[0]);
                break;
            // Path comes from params[0].get("url") and the query parameters from params[1].
            // WX_ACCESS_TOKEN and WX_INFO follow the same two-map layout.
            case PRODUCTDETAIL:
                suffix = params[0].get("url");
                resModel = getData(suffix, params[1]);
                break;
            case TXTSEARCH:
                suffix = "/api/search_product/";
                resModel = getData(suffix, params[0]);
                break;
            case IMGSEARCH:
                suffix = "/api/search_product_by_image/";
                // params[0] holds text fields; params[1] maps form field names to local file
                // paths.
                resModel = postBitmap(suffix, params[0], params[1]);
                break;
            case LOGIN:
                suffix = "/api/login/";
                resModel = postData(suffix, params[0]);
                break;
            case REGISTER:
                suffix = "/api/register/";
                resModel = postData(suffix, params[0]);
                break;
            case GET_CODE_NO_NUM:
                suffix = "/api/get_mobile_code/1/";
                resModel = postData(suffix, params[0]);
                break;
            case GET_CODE_HAS_NUM:
                suffix = "/api/get_mobile_code/2/";
                resModel = postData(suffix, params[0]);
                break;
            case FIND_PSWD:
                suffix = "/api/retrieve_password/";
                resModel = postData(suffix, params[0]);
                break;
            case USER_PROCOTOL:
                suffix = "/api/get_user_agreement/";
                resModel = getData(suffix, params[0]);
                break;
            case SEARCH_STORE:
                suffix = "/api/search_shop/";
                resModel = getData(suffix, params[0]);
                break;
            case REQUEST:
                suffix = "/api/user_feedback/";
                resModel = postData(suffix, params[0]);
                break;
            case WX_LOGIN:
                suffix = "/api/wechat_login/";
                resModel = postData(suffix, params[0]);
                break;
            case WX_ACCESS_TOKEN:
                suffix = params[0].get("url");
                resModel = getData(suffix, params[1]);
                break;
            case WX_INFO:
                suffix = params[0].get("url");
                resModel = getData(suffix, params[1]);
                break;
            case WX_REGISTER:
                suffix = "/api/wechat_register/";
                resModel = postData(suffix, params[0]);
                break;
            case WX_BIND:
                suffix = "/api/wechat_bind_user/";
                resModel = postData(suffix, params[0]);
                break;
            case USER_INFO:
                suffix = "/api/get_user_center_info/";
                resModel = getData(suffix, params[0]);
                break;
            case VERSION:
                suffix = "/api/get_version/";
                resModel = getData(suffix, params[0]);
                break;
            case ADD_CART:
                suffix = "/api/add_to_cart/";
                resModel = postData(suffix, params[0]);
                break;
            case FAV_ON:
                suffix = "/api/fav_product_shop/";
                resModel = postData(suffix, params[0]);
                break;
            case FAV_OFF:
                suffix = "/api/remove_fav_product_shop/";
                resModel = postData(suffix, params[0]);
                break;
            case WX_PAY:
                suffix = "/api/get_pay_info/";
                resModel = postData(suffix, params[0]);
                break;
            case PRODUCT_STATE:
                suffix = "/api/product_stat/";
                resModel = postData(suffix, params[0]);
                break;
            case SEND_SIGN:
                suffix = "/api/get_sign/";
                resModel = postData(suffix, params[0]);
                break;
            case LOGIN_OUT:
                suffix = "/api/logout/";
                resModel = getData(suffix, params[0]);
                break;
            case HOME_AD:
                suffix = "/api/get_start_ad/";
                resModel = getData(suffix, params[0]);
                break;
            case TYPE:
                suffix = "/api/get_categories/";
                resModel = getData(suffix, params[0]);
                break;
            case GROUP:
                suffix = "/api/get_news/";
                resModel = getData(suffix, params[0]);
                break;
            case FILTER_LIST:
                suffix = "/api/get_product_conditions/";
                resModel = getData(suffix, params[0]);
                break;
            case H5_SHARE_STAT:
                suffix = "/api/h5_share_stat/";
                resModel = postData(suffix, params[0]);
                break;
        }
        return resModel;
    }

    /**
     * Builds the URL and sends a GET. Any failure becomes a localized message string, which
     * parseJson stores as error_msg whenever it has no '{', so errors reach onFail instead of
     * propagating.
     */
    protected BaseModel<T> getData(String suffix, HashMap<String, String> data) {
        String res;
        try {
            // 微信sdk接口
            if (suffix.indexOf("weixin.qq.com") != -1) {
                res = HttpUtil.httpGet(mContext, suffix, data);
            } else {
                // Relative paths get the server prefix; a suffix naming a WeChat host is already a
                // full URL and is used as is.
                res = HttpUtil.httpGet(mContext, OtherFinals.URL_HEAD + suffix, data);
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            res = getStringById(R.string.err_client);
        } catch (IOException e) {
            e.printStackTrace();
            res = getStringById(R.string.err_io);
        }
        return parseJson(res);
    }

    protected BaseModel<T> postData(String suffix, HashMap<String, String> data) {
        String res;
        try {
            res = HttpUtil.httpPost(mContext, OtherFinals.URL_HEAD + suffix, data);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            res = getStringById(R.string.err_unsupport);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            res = getStringById(R.string.err_client);
        } catch (IOException e) {
            e.printStackTrace();
            res = getStringById(R.string.err_io);
        }
        return parseJson(res);
    }

    /**
     * HttpUtil.postFile gets no Context, so this upload sends no session cookie and stores no
     * returned cookies.
     */
    protected BaseModel<T> postBitmap(String suffix, HashMap<String, String> data, HashMap<String, String> pathMap) {
        String res;
        try {
            res = HttpUtil.postFile(OtherFinals.URL_HEAD + suffix, data, pathMap);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            res = getStringById(R.string.err_unsupport);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            res = getStringById(R.string.err_client);
        } catch (IOException e) {
            e.printStackTrace();
            res = getStringById(R.string.err_io);
        }
        return parseJson(res);
    }

    /**
     * Empty text maps to err_net. Text with a '{' goes through Gson. Any other text, such as the
     * error strings above, becomes error_msg unchanged.
     */
    private BaseModel<T> parseJson(String res) {
        BaseModel<T> resModel = new BaseModel<T>();
        // For example, with mType = Foo this becomes BaseModel<Foo>, so Gson fills the typed
        // payload rather than raw maps.
        mType = $Gson$Types.newParameterizedTypeWithOwner(null, BaseModel.class, mType);
        try {
            if (TextUtils.isEmpty(res)) {
                resModel.setError_msg(getStringById(R.string.err_net));
            } else if (res.contains("{")) {
                Gson mGson = new Gson();
                resModel = mGson.fromJson(res, mType);
            } else {
                resModel.setError_msg(res);
            }
            // The server JSON does not carry the request code, so it is stamped here for
            // onPostExecute's WeChat check.
            resModel.setInfCode(InfCode);
        } catch (Exception e) {
            isException = true;
            e.printStackTrace();
        }
        return resModel;
    }

    @Override
    protected void onPostExecute(BaseModel<T> result) {
        // Closed first so the callbacks run with no dialog on screen.
        closeDialog();
        if (isException) {
            result.setError_msg(getStringById(R.string.err_data));
            if (mFragment != null)
                mFragment.onFail(result);
            else
                ((BaseInteractActivity) mContext).onFail(result);
        } else {
            // The server marks success with is_succ equal to the string "1"; any other value,
            // including null, counts as failure. WeChat's replies carry no is_succ: one with an
            // openid is a success, and WeChat's errors and failed requests have none.
            if ("1".equals(result.getIs_succ())) {
                if (mFragment != null)
                    mFragment.onSuccess(result);
                else
                    ((BaseInteractActivity) mContext).onSuccess(result);
            } else if ((result.getInfCode() == InterfaceFinals.WX_ACCESS_TOKEN
                    || result.getInfCode() == InterfaceFinals.WX_INFO)
                    && !TextUtils.isEmpty(result.getOpenid())) {
                if (mFragment != null)
                    mFragment.onSuccess(result);
                else
                    ((BaseInteractActivity) mContext).onSuccess(result);
            } else {
                if (mFragment != null)
                    mFragment.onFail(result);
                else
                    ((BaseInteractActivity) mContext).onFail(result);
            }
        }
        super.onPostExecute(result);
    }

    /**
     * proDialog stays null when the dialog was skipped in onPreExecute. Dismissing after the
     * activity's window is gone can throw, so errors are only logged.
     */
    private void closeDialog() {
        try {
            if (proDialog != null && mIsShow) {
                proDialog.dismiss();
                proDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a non-null context; also called from the background thread for error text.
     */
    private String getStringById(int resId) {
        return mContext.getResources().getString(resId);
    }
}
