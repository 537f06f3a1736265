/*
 * Before a single-picture splash is shown, checks that the view covers at least half the screen in
 * each dimension. If not, it reports error 40002 through onShowFailed; it calls startShow only
 * when both checks pass.
 */
package com.belrenor.v1;

import android.util.DisplayMetrics;

import com.belrenor.error.ErrorInfo;
import com.belrenor.sdk.basead.ui.SinglePictureSplashATView;

public final class SplashSizeCheck implements Runnable {

    public final SinglePictureSplashATView view;

    public SplashSizeCheck(SinglePictureSplashATView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Without a splash listener, nothing is checked, shown or reported.
        if (view.splashListener == null) {
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        //屏幕的宽度，高度
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int halfScreenHeight = (int) (displayMetrics.heightPixels * 0.5);
        int halfScreenWidth = (int) (screenWidth * 0.5);
        // Width is checked first, so a view too small in both dimensions reports only the width
        // error; example: on a 1080x2340 screen the limits are 540 and 1170 pixels.
        if (width < halfScreenWidth) {
            view.onShowFailed(new ErrorInfo("40002",
                    "Splash display width is less than 50% of screen width!"));
            return;
        }
        if (height < halfScreenHeight) {
            view.onShowFailed(new ErrorInfo("40002",
                    "Splash display height is less than 50% of screen height!"));
            return;
        }

        //开始展示开屏
        view.startShow();
    }
}
