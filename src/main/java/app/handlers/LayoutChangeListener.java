package app.handlers;

import android.view.View;

/**
 * Keeps the pivot of a pulsing view at its centre whenever its size changes.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Float halves keep odd sizes centred: width 101 gives pivot 50.5.
        v.setPivotX(v.getWidth() / 2.0F);
        v.setPivotY(v.getHeight() / 2.0F);
    }
}
