package com.yk.dkws;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import dkws.server.StubServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as Android would in Robolectric, against the replacement server: launches the
 * manifest's launcher, follows the activities each screen starts, and lets time and background
 * work run until something holds.
 */
public class AppDriver {

    /**
     * Wraps the checked exception from starting the stub so callers, setUp included, need no
     * throws clause.
     */
    public static StubServer server() {
        try {
            return StubServer.start();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Puts the device on the given network, null for none, and returns the one it had. */
    public static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo had = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return had;
    }

    /** Opens the app past its first launch: the home screen that the splash leads to. */
    public static Activity home() {
        return start(toHome());
    }

    /** The intent with which the splash of a later launch opens the home screen. */
    public static Intent toHome() {
        // The first launch counts as the first run, which shows the intro. Only the second launch
        // is a later launch whose splash opens home.
        server();
        launch();
        Activity loading = launch();
        // Peek, not get, so the intent stays queued for the next line. If the splash starts
        // nothing within 10 s, the next line returns null.
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null, 10);
        return shadowOf(loading).getNextStartedActivity();
    }

    /** Logs the registered user in through the login screen that the cart tab opens. */
    public static void login(Activity home) {
        home.findViewById(R.id.tv_shopping).performClick();
        Activity login = follow(home);
        ((android.widget.EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((android.widget.EditText) login.findViewById(R.id.et_pswd)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        if (!waitFor(login::isFinishing, 10))
            throw new AssertionError("login failed");
    }

    /** Starts the activity that the launcher intent resolves to. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        // get(0) throws when the manifest declares no launcher activity for this package.
        ResolveInfo info = context().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(main);
    }

    public static <T extends Activity> T start(Intent intent) {
        return AppDriver.<T>build(intent).get();
    }

    /** Starts the activity of the intent and keeps its controller, for a test that closes it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> build(Intent intent) {
        try {
            // The intent must name an explicit component; one resolved by action alone has none
            // here.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible before the
            // caller sees it.
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the next activity that from started, or null when it started none. */
    public static <T extends Activity> T follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call yields the
        // activity started after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : AppDriver.<T>start(next);
    }

    /** A private field of a screen, for what the screen keeps to itself (its popup, its camera). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Drags a finger down the view from its top (or up from its bottom) and lets go. */
    public static void pull(View v, boolean down) {
        // Starts 5 px inside the edge and travels one full height. For a height of 400, a downward
        // pull goes 5 to 405 and an upward one 395 to -5.
        float x = v.getWidth() / 2f, from = down ? 5 : v.getHeight() - 5, to = down ? from + v.getHeight() : from - v.getHeight();
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Ten moves 10 ms apart, then the release at 120 ms, all on the event clock from t.
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** Runs the main looper, in step with real time, until the condition holds or seconds pass. */
    public static boolean waitFor(BooleanSupplier condition, int seconds) {
        // The long multiply keeps a large second count from overflowing int.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            // Each round advances the looper's own clock by 20 ms, then sleeps 20 ms of real time
            // so other threads can deliver replies to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean())
                return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The flag is kept set, so each later sleep throws at once and the loop only idles
                // the looper until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // One last check after the deadline, so a condition met in the final sleep still counts.
        return condition.getAsBoolean();
    }
}
