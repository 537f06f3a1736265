/*
 * Measures how far, in pixels, the centre of the thumb view lies from the centre of the screen,
 * using the view's on-screen location and screen dimensions held in ScreenSizeCache.
 */
package com.belrenor.v1;

import com.belrenor.adlayer.ScreenSizeCache;
import com.belrenor.util.DisplayUtils;
import com.belrenor.sdk.basead.ui.ShakeNativeBorderThumbView;
import com.belrenor.sdk.core.SDKContext;

public final class ViewCenterDistance {

    public final ShakeNativeBorderThumbView view;

    public ViewCenterDistance(ShakeNativeBorderThumbView view) {
        this.view = view;
    }

    public final int distanceFromScreenCenter() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int startX = location[0];
        int startY = location[1];

        // Integer halving: a view at x 100 with width 61 has centre x 130.
        int centerViewX = startX + view.getWidth() / 2;
        int centerViewY = startY + view.getHeight() / 2;

        // screen size is measured once and then cached
        ScreenSizeCache widthCache = ScreenSizeCache.getInstance();
        // Zero marks the size as not yet set; if DisplayUtils returns 0, the lookup repeats on
        // every call.
        if (widthCache.screenWidth == 0) {
            widthCache.screenWidth = DisplayUtils.getScreenWidth(SDKContext.getInstance().getContext());
        }
        int screenWidth = widthCache.screenWidth;
        ScreenSizeCache heightCache = ScreenSizeCache.getInstance();
        if (heightCache.screenHeight == 0) {
            heightCache.screenHeight = DisplayUtils.getScreenHeight(SDKContext.getInstance().getContext());
        }
        int screenHeight = heightCache.screenHeight;


        int screenCenterX = screenWidth / 2;
        int screenCenterY = screenHeight / 2;

        // Euclidean distance truncated to int; example: view centre (540, 1000) and screen centre
        // (540, 1170) give 170.
        return (int) Math.sqrt(Math.pow(centerViewX - (screenCenterX), 2) + Math.pow(centerViewY - (screenCenterY), 2));

    }
}
