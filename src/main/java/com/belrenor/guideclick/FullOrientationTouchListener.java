/*
 * Touch handler that turns a drag on the orientation view into an action. Each move adds the
 * absolute x and y travel to totals stored on the view. On release or cancel, onAction(11, 21) is
 * reported once the combined travel exceeds the view's trigger distance. All of the gesture state
 * lives in fields of the view, not in this listener.
 */
package com.belrenor.guideclick;

import android.view.MotionEvent;

import com.belrenor.sdk.basead.ui.guidetoclickv2.FullOrientationG2CV2View;

public final class FullOrientationTouchListener implements TouchListener {
    public final FullOrientationG2CV2View fullOrientationView;

    public FullOrientationTouchListener(FullOrientationG2CV2View fullOrientationView) {
        this.fullOrientationView = fullOrientationView;
    }

    @Override
    public final boolean onTouch(MotionEvent event) {
        boolean handled = false;
        switch(event.getAction()) {
            // Down stores the start point for the first move delta. The accumulated distances are
            // not changed here.
            case MotionEvent.ACTION_DOWN:
                this.fullOrientationView.lastTouchX = event.getX();
                this.fullOrientationView.lastTouchY = event.getY();
                handled = true;
                break;
            // Up and cancel are handled alike. Travel is the sum of both axes, and the test is
            // strictly greater, so 30 px across plus 25 px down gives 55, which fires with a
            // trigger of 50 but not with a trigger of 55.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Counts as a click once the finger has moved far enough
                if (this.fullOrientationView.moveDistanceX + this.fullOrientationView.moveDistanceY > this.fullOrientationView.triggerDistance) {
                    if (this.fullOrientationView.actionListener != null) {
                        this.fullOrientationView.actionListener.onAction(11, 21);
                    }
                    // A long enough release is reported as handled even when no action listener is
                    // set.
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Absolute steps are added, so back-and-forth motion counts in full: moving right
                // 20 px and then left 20 px adds 40 to moveDistanceX, not 0.
                float delta = event.getX() - this.fullOrientationView.lastTouchX;
                float total = this.fullOrientationView.moveDistanceX;
                float distance = Math.abs(delta);
                this.fullOrientationView.moveDistanceX = distance + total;
                delta = event.getY() - this.fullOrientationView.lastTouchY;
                total = this.fullOrientationView.moveDistanceY;
                distance = Math.abs(delta);
                this.fullOrientationView.moveDistanceY = distance + total;
                // The last point is updated only after both deltas are taken, so the next move
                // measures from this event.
                this.fullOrientationView.lastTouchX = event.getX();
                this.fullOrientationView.lastTouchY = event.getY();
                break;
            default:
                break;
        }

        // Only a down event, or a release past the threshold, returns true. Moves and short
        // releases return false.
        return handled;
    }
}
