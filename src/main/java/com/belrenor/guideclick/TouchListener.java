/*
 * Single-method interface for touch handling that takes only the MotionEvent and returns whether
 * it was handled.
 */
package com.belrenor.guideclick;

import android.view.MotionEvent;

public interface TouchListener {
    boolean onTouch(MotionEvent event);
}
