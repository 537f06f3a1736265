/*
 * A ScrollView that calls onContinuePastEnd once per gesture when the user, already at the bottom,
 * keeps dragging upward by at least 24 dp. The gesture state lives in a ScrollTouchState, and
 * every event is still passed on to ScrollView's normal handling afterwards.
 */
package app.comic.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ContinueScrollView extends ScrollView {
    /**
     * Optional; when it is null the gesture is still tracked but nothing is called.
     */
    public Function0 onContinuePastEnd;
    public final ScrollTouchState touchState;

    public ContinueScrollView(Context context) {
        super(context, null, 0);
        // The threshold is 24 dp converted to pixels, e.g. 72 pixels at density 3.0.
        this.touchState = new ScrollTouchState(getResources().getDisplayMetrics().density * 24.0f);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final Function0<Unit> getOnContinuePastEnd() {
        return this.onContinuePastEnd;
    }

    @Override // android.widget.ScrollView, android.view.ViewGroup, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int actionMasked = motionEvent.getActionMasked();
        ScrollTouchState scrollTouchState = this.touchState;
        // DOWN, UP and CANCEL re-arm the trigger.
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    float y = motionEvent.getY();
                    // canScrollVertically(1) is true while content remains below, and lastY
                    // follows the finger only then, so the overscroll is measured from the last
                    // point where scrolling was still possible.
                    if (canScrollVertically(1)) {
                        scrollTouchState.lastY = y;
                    } else {
                        // fire once when the finger keeps dragging up past the bottom
                        float overscroll = scrollTouchState.lastY - y;
                        // Moving the finger up lowers y, so the overscroll is positive; e.g. lastY
                        // 900 and y 820 give 80, which fires at a 72-pixel threshold, and pastEnd
                        // then blocks repeats.
                        if (!scrollTouchState.pastEnd && !(overscroll < scrollTouchState.threshold)) {
                            scrollTouchState.pastEnd = true;
                            Function0 callback = this.onContinuePastEnd;
                            if (callback != null) {
                                callback.invoke();
                            }
                        }
                    }
                } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                    scrollTouchState.pastEnd = false;
                }
            } else {
                scrollTouchState.pastEnd = false;
            }
        } else {
            scrollTouchState.lastY = motionEvent.getY();
            scrollTouchState.pastEnd = false;
        }
        // Returning ScrollView's own result leaves scrolling and flinging unchanged.
        return super.onTouchEvent(motionEvent);
    }

    public final void setOnContinuePastEnd(Function0<Unit> onContinuePastEnd) {
        this.onContinuePastEnd = onContinuePastEnd;
    }
}
