/*
 * Gives every screen a shared start-up sequence, and lets one broadcast close every open screen.
 * It also provides one reusable toast, screen opening with an optional Serializable extra named
 * "data", and the share dialog. Saved user, home and history data are read and written through
 * PrefUtil under fixed keys. A subclass passes its layout to the constructor and fills in getData,
 * findView and refreshView, which onCreate calls once, after the layout is set.
 */
package com.yk.dkws;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.yk.dkws.obj.HomeDataObj;
import com.yk.dkws.obj.UserObj;
import com.yk.dkws.ui.fragment.ShareFragment;
import com.yk.dkws.util.PrefUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Base of every screen: sets the layout given to the constructor, then runs getData, findView and
 * refreshView in that order. It finishes when HomeActivity asks every screen to close.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Layout resource set in onCreate; it must be a valid layout id, because setContentView runs
     * before any subclass code.
     */
    protected int mLayoutId;
    /**
     * Created on first use and then reused, so a new message replaces the one on screen instead of
     * queueing behind it.
     */
    protected Toast mToast;

    /**
     * Finishes this screen whenever the close-all broadcast arrives; it is registered for the
     * whole life of the screen.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public BaseActivity(int layoutId) {
        mLayoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutId);
        // Registered here and unregistered in onDestroy; the two calls must stay paired, or
        // Android reports a leaked receiver.
        registerReceiver(finishReceiver, new IntentFilter("com.yk.dkws.finshAllActivity"));
        // Data is loaded first, then the views are found, and only then are the views filled, so
        // refreshView can use both.
        getData();
        findView();
        refreshView();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    protected abstract void getData();

    protected abstract void findView();

    protected abstract void refreshView();

    /**展示提示信息**/
    public void showToast(String content) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(content)) {
            if (mToast == null) {
                mToast = Toast.makeText(this, "", Toast.LENGTH_LONG);
            }
            mToast.setText(content);
            mToast.show();
        }
    }

    public String getResString(int resId) {
        return getResources().getString(resId);
    }

    public void showShareDialog() {
        ShareFragment.newInstance().show(getSupportFragmentManager(), "share");
    }

    public void showShareDialog(String copyLabel) {
        ShareFragment.newInstance(copyLabel).show(getSupportFragmentManager(), "share");
    }

    protected void startActivity(Class<?> toClass) {
        startActivity(toClass, null);
    }

    public void startActivity(Class<?> toClass, Object object) {
        Intent intent = new Intent(this, toClass);
        // If the target screen is already in the task, the screens above it are closed and it is
        // brought forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The object must implement Serializable, or the cast throws ClassCastException.
        if (object != null)
            intent.putExtra("data", (Serializable) object);
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /**
     * Unlike startActivity, this sets no CLEAR_TOP flag.
     */
    public void startActivityForResult(Class<?> toClass, Object object, int requestCode) {
        Intent intent = new Intent(this, toClass);
        if (object != null)
            intent.putExtra("data", (Serializable) object);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /**获取用户信息**/
    protected UserObj getUserData() {
        return (UserObj) PrefUtil.getPreferences(this, "user");
    }

    /**更新配置文件**/
    protected void setUserData(UserObj obj) {
        PrefUtil.setPreferences(this, "user", obj);
    }

    public HomeDataObj getHomeData() {
        return (HomeDataObj) PrefUtil.getPreferences(this, "homedata");
    }

    protected ArrayList<String> getHistoryProduct() {
        return getHistory("history_product");
    }

    protected ArrayList<String> getHistoryStore() {
        return getHistory("history_store");
    }

    protected void setHistoryProduct(ArrayList<String> list) {
        PrefUtil.setPreferences(this, "history_product", list);
    }

    protected void setHistoryStore(ArrayList<String> list) {
        PrefUtil.setPreferences(this, "history_store", list);
    }

    @SuppressWarnings("unchecked")
    private ArrayList<String> getHistory(String key) {
        // Saved lists come back as the stored ArrayList; when nothing is stored, a new empty list
        // is returned, so callers can add to it at once and save it with the matching setter.
        ArrayList<String> list = (ArrayList<String>) PrefUtil.getPreferences(this, key);
        return list == null ? new ArrayList<String>() : list;
    }
}
