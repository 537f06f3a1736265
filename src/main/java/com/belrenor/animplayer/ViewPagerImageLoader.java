/*
 * Handles the image load for a view-pager player view. A failure is reported as an error. A bitmap
 * for the current imageUrl is first sent through BitmapProcessTask for the pager background, then
 * used once to build the main image animator with the two given image views. Finally the animator
 * is started if a start was requested while loading. The animator, the pending-start flag and the
 * background view are all fields of the player view.
 */
package com.belrenor.animplayer;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.belrenor.error.ErrorInfo;
import com.belrenor.image.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.WrapRoundImageView;
import com.belrenor.sdk.basead.ui.animplayerview.ViewPagerAnimPlayerView;
import com.belrenor.sdk.basead.ui.animplayerview.viewpager.VpMainImgAnimatorView;
import com.belrenor.handler.MainHandlerHolder;
import com.belrenor.util.BitmapCallback;
import com.belrenor.util.BitmapProcessTask;
import app.util.ViewStringHelper;

public final class ViewPagerImageLoader implements ImageLoadCallback {

    public final ViewPagerAnimPlayerView view;
    public final WrapRoundImageView firstImageView;
    public final WrapRoundImageView secondImageView;

    public ViewPagerImageLoader(ViewPagerAnimPlayerView view, WrapRoundImageView firstImageView, WrapRoundImageView secondImageView) {
        this.view = view;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
    }

    @Override
    public void onLoadFailed(String url) {
        view.notifyError(new ErrorInfo("40003", "Animation render fail"));
    }

    @Override
    public void onLoaded(String url, final Bitmap bitmap) {
        // Results for URLs other than the current imageUrl are dropped, so an earlier request that
        // finishes late changes nothing.
        if (TextUtils.equals(url, view.imageUrl)) {
            // set background image resource
            if (view.pagerBackgroundView != null && bitmap != null) {
                BitmapCallback imageResponse = new ViewPagerImageCallback(this);
                MainHandlerHolder.getInstance().post(new BitmapProcessTask(view.getContext(), bitmap, imageResponse));
            }

            // Only the first successful load builds and attaches the animator. Later loads for the
            // same URL leave it and its images unchanged, but still honour a pending start.
            if (view.mainImgAnimatorView == null) {
                view.mainImgAnimatorView = new VpMainImgAnimatorView(view.getContext().getApplicationContext());
                RelativeLayout.LayoutParams params = ViewStringHelper.createRelativeParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.CENTER_IN_PARENT);
                view.mainImgAnimatorView.setLayoutParams(params);
                view.addView(view.mainImgAnimatorView);
                view.mainImgAnimatorView.addMainView(bitmap, firstImageView, secondImageView);
            }
            // A start requested before the image was ready is performed here once and the flag is
            // cleared, so repeated loads do not restart the animator.
            if (view.pendingStart) {
                view.pendingStart = false;
                if (view.mainImgAnimatorView != null) {
                    view.mainImgAnimatorView.start();
                }
            }
        }
    }
}
