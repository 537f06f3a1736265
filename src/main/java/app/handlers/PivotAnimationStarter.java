/*
 * Registered on a view's tree observer, this listener ignores layout passes until the target has a
 * real size. It then unregisters itself before starting, so the animator is started only once.
 */
package app.handlers;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

// Starts the animation around the view's center once the view has been laid out.
public final class PivotAnimationStarter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ObjectAnimator animator;
    public final View target;

    public PivotAnimationStarter(View view, ObjectAnimator objectAnimator) {
        this.target = view;
        this.animator = objectAnimator;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.target;
        // A pass with zero width or height would put the pivot at 0, so it waits for a later pass.
        if (!view.isLaidOut() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        view.setPivotX(view.getWidth() / 2.0f);
        view.setPivotY(view.getHeight() / 2.0f);
        this.animator.start();
    }
}
