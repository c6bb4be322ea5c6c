/*
 * Runs the app end to end rather than asserting anything. It starts StandInServer, grants the
 * permissions the manifest requests and launches the manifest's launcher activity. It then follows
 * up to five screens, each built from the intent the previous one started. When a screen starts
 * nothing, it moves that screen's ViewPager to its last page and clicks it. show prints each
 * screen's visible text and writes a numbered PNG. run and follow pace the main looper against
 * real time.
 */
package com.elbetia.ruzhisheng;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test (surefire's default includes skip it): runs the stand-in server and the
 * manifest's launcher activity under Robolectric, follows the screens it opens (on a screen that
 * waits, it taps the last page of its pager as a user would: the guide's last page, then the main
 * screen's last banner), and for each prints the visible text (a web view: its page) and writes
 * target/screenshots/N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {
    /**
     * Counts screenshots, so files are numbered from 1 in the order screens are shown, e.g. the
     * third is 3-<simple class name>.png.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        // The server stops in the finally block, even when a step throws.
        StandInServer server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // The user allows what the app asks for.
            String[] permissions = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            // Builds the launch intent's activity by loading its class by name.
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            show(activity);
            // Follows at most five further screens after the first.
            for (int step = 0; step < 5; step++) {
                Intent next = follow(activity);
                // An intent with no component names no class in the app, so following stops there.
                if (next != null && next.getComponent() == null) {
                    System.out.println("== opens outside the app: " + next);
                    break;
                }
                if (next == null) {
                    // The guide waits for a tap on its last page; the main screen's banners open their pages.
                    ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
                    if (pager == null) break;
                    // Jumps to the last page without scrolling, then lets 500 ms pass so that page
                    // is built.
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                    run(Duration.ofMillis(500));
                    View page = pager.getChildAt(pager.getChildCount() - 1);
                    // Clicks the last child that has a click listener, falling back to the last
                    // child when none has one; if that click starts nothing, the loop ends.
                    for (int i = 0; i < pager.getChildCount(); i++) {
                        if (pager.getChildAt(i).hasOnClickListeners()) page = pager.getChildAt(i);
                    }
                    page.performClick();
                    next = follow(activity);
                    if (next == null) break;
                }
                // Gives the new screen two seconds of looper time so server answers can arrive
                // before it is drawn.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                run(Duration.ofSeconds(2));
                show(activity);
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper (a few seconds of app time) until the activity starts another screen. */
    private Intent follow(Activity activity) {
        // At most 50 rounds of 100 ms: five seconds of looper time and about 2.5 seconds of real
        // time before it returns null.
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            run(Duration.ofMillis(100));
        }
        return null;
    }

    /**
     * Advances the looper clock by the given time, sleeps half of it in real time so background
     * work can post its results, then runs what was posted.
     */
    private static void run(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        try {
            Thread.sleep(time.toMillis() / 2);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at the display size that the Config qualifiers set,
        // so the bitmap below has a real width and height.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        StringBuilder text = new StringBuilder();
        texts(root, text);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")" + text);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, ++shots + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getAbsolutePath());
    }

    /**
     * Skips any view that is not VISIBLE together with its whole subtree; it appends non-empty
     * texts, and the last loaded URL of each web view, in tree order.
     */
    private static void texts(View view, StringBuilder into) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) into.append("\n   ").append(((TextView) view).getText());
        if (view instanceof WebView) into.append("\n   [page] ").append(shadowOf((WebView) view).getLastLoadedUrl());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /**
     * Pre-order search that checks the root itself first and returns the first match, or null.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
