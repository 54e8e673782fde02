package com.yk.dkws;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (`mvn -Pstart test`): the replacement server, then the app as a phone starts it. The
 * first launch shows the intro; the app is then opened again, and the splash runs its course to
 * the home tab. Each screen reached is printed with its visible text and drawn to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Counts the screens drawn, so the file names sort in the order the screens were reached.
     */
    private int shots = 0;

    @Test
    public void start() throws Exception {
        AppDriver.server();
        Activity intro = AppDriver.launch();
        // The condition is never met, so this only lets the intro run for the full two seconds.
        AppDriver.waitFor(() -> false, 2);
        show(intro);
        // This is the second launch, so it shows the splash instead of the intro.
        Activity loading = AppDriver.launch();
        show(loading);
        // peek leaves the splash's next intent queued, so follow can still take it.
        AppDriver.waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null, 10);
        Activity home = AppDriver.follow(loading);
        AppDriver.waitFor(() -> false, 2);
        show(home);
        View ad = home.findViewById(R.id.rl_ad);
        // Waits for the ad to be hidden before the home tab is shown again.
        AppDriver.waitFor(() -> ad.getVisibility() != View.VISIBLE, 10);
        AppDriver.waitFor(() -> false, 3);
        show(home);
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + activity.getClass().getName() + ":" + text);
        File dir = new File("target/screens");
        dir.mkdirs();
        // createBitmap rejects a width or height of 0, which a view not yet laid out reports.
        Bitmap bmp = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The running number keeps the two shots of the home screen from overwriting each other.
        File file = new File(dir, ++shots + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + file);
    }

    private void collect(View v, StringBuilder text) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!v.isShown())
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            text.append(" [").append(((TextView) v).getText()).append("]");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), text);
    }
}
