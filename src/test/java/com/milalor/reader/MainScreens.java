package com.milalor.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.comic.ui.ScaledFrameLayout;
import app.flow.AdHelper;
import app.flow.FlowState;
import app.flow.Stage;
import app.handlers.ActivityTask;

import com.milalor.reader.ads.RewardAdActivity;

/** The start as the launcher makes it, and the program behind the signature check; screens as PNG and texts. */
public final class MainScreens {
    public static final int WIDTH = 375;
    public static final int HEIGHT = 811;

    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /** The launcher's start: onCreate runs the signature check, which closes an unsigned build. */
    public static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class, launcherIntent()).create().get();
    }

    /** An activity from the launcher intent, given what onCreate builds after the check. */
    public static MainActivity behindTheCheck() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcherIntent());
        MainActivity activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        // -1 is opaque white, so saved PNGs get a solid background.
        container.setBackgroundColor(-1);
        activity.rootLayout = container;
        activity.setContentView(container);
        // The tests read and write AdHelper.prefs, and create() never runs here, so it is set
        // before any route.
        AdHelper.prefs = activity.getApplicationContext().getSharedPreferences("", 0);
        // visible() attaches the window without create(), so the signature check in onCreate never
        // runs.
        controller.visible();
        return activity;
    }

    /** Goes on from the flow router, as the splash does. */
    public static void route(MainActivity activity) {
        new ActivityTask(21, activity).invoke();
        // idle(0) runs the work the router posted.
        idle(0);
    }

    /**
     * Runs a step of a screen that reads the comic catalog. The catalog's asset path is hidden, so
     * its loader fails; the step goes as far as the code goes and the failure is printed. Any
     * other failure is thrown.
     */
    public static Throwable runToCatalog(Runnable step) {
        try {
            step.run();
            return null;
        } catch (Throwable thrown) {
            // A catalog failure is known by getCatalog anywhere on its stack; the throwable is
            // returned so a test can check how far the step got.
            for (StackTraceElement element : thrown.getStackTrace()) {
                if (element.getMethodName().equals("getCatalog")) {
                    System.out.println("[catalog] the hidden catalog path stops the screen: " + thrown);
                    return thrown;
                }
            }
            // This rethrow compiles because Runnable.run declares no checked exception.
            throw thrown;
        }
    }

    /** Routes a start at the given stage, as the router finds it saved. */
    public static void routeAt(MainActivity activity, Stage stage, int rewardCount) {
        activity.getStateStore().store.saveState(FlowState.copy(activity.getStateStore().getState(), stage, rewardCount, 12));
        route(activity);
    }

    /** Plays the reward ad the activity has asked for to its end, in the ad host it started. */
    public static boolean playRewardAd(Activity activity) {
        // Waits 1000 ms so the activity can start its ad host. getNextStartedActivity consumes
        // that intent, so each call sees a new start.
        idle(1000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || !RewardAdActivity.class.getName().equals(next.getComponent().getClassName())) {
            return false;
        }
        Robolectric.buildActivity(RewardAdActivity.class, next).setup();
        // 16000 ms lets the ad play out and its result reach the activity.
        idle(16000);
        return true;
    }

    /** Taps a point of the top board, in its design dp. */
    public static boolean tapBoard(MainActivity activity, float x, float y) {
        layout(activity);
        ScaledFrameLayout board = topBoard(activity.rootLayout);
        int[] at = origin(board);
        // Design dp are scaled, then shifted by the board's offsets; y counts from the board's
        // topOffset.
        return tap(activity, at[0] + board.offsetX + x * board.scale, at[1] + board.offsetY + (y - board.topOffset) * board.scale);
    }

    /** Taps a cell of the bottom tab bar. */
    public static boolean tapTab(MainActivity activity, int index) {
        layout(activity);
        int[] at = origin(activity.rootLayout);
        int width = activity.rootLayout.getWidth();
        // The bar is four equal cells, and the tap lands 20 px above the bottom edge.
        return tap(activity, at[0] + (index + 0.5F) * width / 4, at[1] + activity.rootLayout.getHeight() - 20);
    }

    public static ScaledFrameLayout topBoard(View view) {
        ScaledFrameLayout found = view instanceof ScaledFrameLayout ? (ScaledFrameLayout) view : null;
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ScaledFrameLayout inner = topBoard(group.getChildAt(i));
                // A later child overrides an earlier one, so the board drawn last, on top, wins.
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    public static void idle(long millis) {
        // idleFor moves the clock forward and runs delayed tasks; idle then runs whatever they
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View layout(Activity activity) {
        idle(0);
        View decor = activity.getWindow().getDecorView();
        // Measures again on every call so positions follow screens swapped since the last layout.
        decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, WIDTH, HEIGHT);
        return decor;
    }

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(layout(activity), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Hidden subtrees and empty texts are skipped, so joined texts have no blank entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the top clickable view under a point of the screen, as a finger would. */
    public static boolean tap(Activity activity, float x, float y) {
        View hit = hit(layout(activity), x, y);
        if (hit == null) {
            return false;
        }
        hit.performClick();
        idle(0);
        return true;
    }

    /** The clickable view on top at a point given in the parent's coordinates. */
    private static View hit(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE || x < view.getLeft() || y < view.getTop() || x >= view.getRight() || y >= view.getBottom()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are checked last to first, since the last drawn is on top. The point moves
            // into the child's parent space: minus this view's left and top, plus its scroll.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x - view.getLeft() + view.getScrollX(), y - view.getTop() + view.getScrollY());
                if (found != null) {
                    return found;
                }
            }
        }
        // A view that is not clickable gives null, so the search goes on to the siblings below it.
        return view.isClickable() ? view : null;
    }

    /** Where a view's top left stands on the screen. */
    public static int[] origin(View view) {
        int[] at = {view.getLeft(), view.getTop()};
        // The walk stops at the first parent that is not a View, the top of the window.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            View p = (View) parent;
            at[0] += p.getLeft() - p.getScrollX();
            at[1] += p.getTop() - p.getScrollY();
        }
        return at;
    }

    /** Saves the screen under target/screens/ and prints its visible texts. */
    public static void save(Activity activity, String name) throws Exception {
        View decor = layout(activity);
        // Real pixels need the native graphics mode that StartRun sets.
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screen] " + name + ": " + String.join(" | ", texts(activity)));
    }
}
