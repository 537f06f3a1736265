/*
 * Enlarges the close image view's touch rectangle by its hitScale factor, starting from the view's
 * own hit rect and storing the result in view.hitRect.
 */
package com.belrenor.v1;

import android.graphics.Rect;

import com.belrenor.sdk.basead.ui.CloseImageView;

public final class CloseHitRectRunnable implements Runnable {

    public final CloseImageView view;

    public CloseHitRectRunnable(CloseImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.hitRect = new Rect();
        view.getHitRect(view.hitRect);
        // grow the touch area by the scale factor, split evenly on both sides
        int widthAdd = (int) (view.hitRect.width() * (view.hitScale - 1)) / 2;
        int heightAdd = (int) (view.hitRect.height() * (view.hitScale - 1)) / 2;
        // Example: a 40x20 hit rect with hitScale 1.5 gives widthAdd 10 and heightAdd 5, so the
        // rect grows to 60x30 around the same centre.
        view.hitRect.top -= heightAdd;
        view.hitRect.bottom += heightAdd;
        view.hitRect.left -= widthAdd;
        view.hitRect.right += widthAdd;
    }
}
