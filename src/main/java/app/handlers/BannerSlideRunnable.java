/*
 * Runs one step of a repeating two-image banner slide, then reschedules itself on mainHandler
 * every 2000 ms. The image in current is placed at offset and animated to 0, while the image in
 * next moves to -offset, both over 380 ms with ease-in-out. When current's animation ends, a
 * UiTaskRunnable (kind 8) receives both holders.
 */
package app.handlers;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.milalor.reader.MainActivity;

import app.task.UiTaskRunnable;

import kotlin.jvm.internal.Ref;

public final class BannerSlideRunnable implements Runnable {
    private final Ref.ObjectRef current;
    private final float offset;
    private final Ref.ObjectRef next;
    private final MainActivity activity;

    public BannerSlideRunnable(Ref.ObjectRef current, float offset, Ref.ObjectRef next, MainActivity activity) {
        this.current = current;
        this.offset = offset;
        this.next = next;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Moves current to offset first so its animation starts there; for example, offset 1080
        // slides it from 1080 to 0 while next slides to -1080.
        View currentView = (ImageView) current.element;
        currentView.setTranslationX(offset);
        ((ImageView) next.element).animate().translationX(-offset).setDuration(380L)
                .setInterpolator(new AccelerateDecelerateInterpolator()).start();
        ((ImageView) current.element).animate().translationX(0.0F).setDuration(380L)
                .setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new UiTaskRunnable(next, current, 8)).start();
        // Schedule the next slide.
        activity.mainHandler.postDelayed(this, 2000L);
    }
}
