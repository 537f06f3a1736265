/*
 * Starts an AnimationDrawable when the watched view is attached to a window. Mode 0 skips the
 * start when the drawable has no frames, and any other mode starts it unconditionally. Detaching
 * does nothing beyond checking the view for null.
 */
package app.handlers;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts an animation once its view is attached to a window.
 */
public final class AnimationStarter implements View.OnAttachStateChangeListener {
    public final int mode;
    public final AnimationDrawable drawable;

    public AnimationStarter(AnimationDrawable drawable, int mode) {
        this.mode = mode;
        this.drawable = drawable;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (mode) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(view, "v");
                    AnimationDrawable drawable = this.drawable;
                    // With zero frames there is nothing to play, so start is skipped.
                    if (drawable.getNumberOfFrames() > 0) {
                        drawable.start();
                    }
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                this.drawable.start();
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detaching does not stop the animation in either mode.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                return;
        }
    }
}
