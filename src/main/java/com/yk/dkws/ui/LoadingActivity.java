/*
 * Shows the launch screen, records the screen size and requests the start-ad settings before
 * handing over to HomeActivity. On the first launch it shows a three-page guide and opens
 * HomeActivity only when the guide's listener fires. On later launches, whichever comes first
 * moves on: the HOME_AD reply with its ad, a failed request without it, or a 5 s Timer without it.
 * isOther lets only one of these open HomeActivity, and each path then finishes this activity.
 */
package com.yk.dkws.ui;

import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.yk.dkws.AppSession;
import com.yk.dkws.BaseInteractActivity;
import com.yk.dkws.R;
import com.yk.dkws.adapter.OnCustomListener;
import com.yk.dkws.adapter.VPagerFirstInAdapter;
import com.yk.dkws.finals.InterfaceFinals;
import com.yk.dkws.net.BaseAsyncTask;
import com.yk.dkws.obj.BaseModel;
import com.yk.dkws.obj.StartAdObj;
import com.yk.dkws.util.PrefUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class LoadingActivity extends BaseInteractActivity {
    /**
     * Mirrors the isFirst preference, but only after refreshView calls isFirst(); until then it
     * stays true, so an ad reply that arrives earlier is only stored.
     */
    private boolean isFirst = true;
    /**
     * Cleared once the ad request or the timer has navigated to HomeActivity, so the other does not
     * open it a second time.
     */
    private boolean isOther = true;
    /**
     * Starts as an empty StartAdObj from findView and is replaced by the ad reply; the guide's
     * listener passes whichever one is current.
     */
    private StartAdObj obj;
    private Timer time;

    public LoadingActivity() {
        super(R.layout.act_loading);
    }

    private void getAd() {
        Type type = StartAdObj.class;
        BaseAsyncTask<StartAdObj> task = new BaseAsyncTask<StartAdObj>(this, type, InterfaceFinals.HOME_AD, false);
        HashMap<String, String> params = new HashMap<String, String>();
        task.execute(params);
    }

    @Override
    protected void getData() {
        // Screen width, height and density are kept in AppSession and also saved through PrefUtil.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        AppSession.Wid = dm.widthPixels;
        AppSession.Hei = dm.heightPixels;
        AppSession.Den = dm.density;

        PrefUtil.setTotalScreen(this, AppSession.Wid, AppSession.Hei, AppSession.Den);
        getAd();
    }

    @Override
    protected void findView() {
        obj = new StartAdObj();
    }

    @Override
    protected void refreshView() {
        // First launch: the title_color preference is set and isFirst is cleared, so the guide
        // appears only once.
        if (isFirst()) {
            PrefUtil.setPreferences(LoadingActivity.this, "title_color", "#ffffff");
            PrefUtil.setPreferences(this, "isFirst", false);
            int loads[] = new int[]{R.drawable.loading_1, R.drawable.loading_2, R.drawable.loading_3};
            ArrayList<Integer> list = new ArrayList<Integer>();
            for (int load : loads) {
                list.add(load);
            }
            ViewPager vp_loading = (ViewPager) findViewById(R.id.vp_loading);
            VPagerFirstInAdapter vpAdapter = new VPagerFirstInAdapter(this, list);
            vp_loading.setAdapter(vpAdapter);
            vp_loading.setVisibility(View.VISIBLE);
            vpAdapter.setOnCustomListener(new OnCustomListener() {

                @Override
                public void onCustomerListener(View v, int position) {
                    // Ends the guide by opening HomeActivity with the ad data received so far,
                    // which may still be the empty object.
                    startActivity(HomeActivity.class, obj);
                    isOther = false;
                    finish();
                }

                @Override
                public void onCustomerListener(View v, int position, int index) {

                }

            });
        } else {
            // Later launches wait at most 5000 ms for the ad reply before the Timer opens
            // HomeActivity without it.
            time = new Timer(5000, 1000);
            time.start();
        }
    }

    private boolean isFirst() {
        // Reads the stored flag, true when the preference was never written, and caches it in the
        // field.
        isFirst = PrefUtil.getBooleanPreferences(LoadingActivity.this, "isFirst", true);
        return isFirst;
    }

    /**
     * Back presses do nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onSuccess(BaseModel res) {
        switch (res.getInfCode()) {
            case HOME_AD:
                Log.e("test", "onSuccess");
                obj = (StartAdObj) res.getDatas();
                // On the first launch the reply is only stored for the guide's listener; otherwise
                // it navigates, unless the timer already has.
                if (!isFirst && isOther) {
                    startActivity(HomeActivity.class, obj);
                    isOther = false;
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(BaseModel res) {
        Log.e("test", "onFail");
        // A failed request opens HomeActivity without ad data, under the same isFirst and isOther
        // rules as onSuccess.
        if (!isFirst && isOther) {
            startActivity(HomeActivity.class);
            isOther = false;
            finish();
        }
    }

    class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // After 5 s, navigates without ad data unless a reply already did.
            if (isOther) {
                Log.e("test", "onFinish");
                startActivity(HomeActivity.class);
                isOther = false;
                finish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

    }
}
