/*
 * Receives the result of an image load for an album-scale player view. On failure it reports an
 * error to that view. On success it builds the view's scale animator from the bitmap, only if
 * there is none yet, and starts it if a start was requested before the image arrived. All the
 * state it reads and writes (imageUrl, scaleAnimatorView, bitmapResources, pendingStart) lives on
 * the player view.
 */
package com.belrenor.animplayer;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenor.error.ErrorInfo;
import com.belrenor.image.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.animplayerview.AlbumScaleAnimPlayerView;
import com.belrenor.sdk.basead.ui.animplayerview.scale.AlbumScaleAnimatorView;

/**
 * 概述: 电子相册zoom动画素材
 */

public final class AlbumScaleLoadCallback implements ImageLoadCallback {

    public final AlbumScaleAnimPlayerView playerView;

    public AlbumScaleLoadCallback(AlbumScaleAnimPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onLoadFailed(String url) {
        playerView.notifyError(new ErrorInfo("40003", "Animation render fail"));
    }

    @Override
    public void onLoaded(String url, Bitmap bitmap) {
        // Results for any URL other than the view's current imageUrl are ignored, so a late result
        // for an earlier image cannot install a stale bitmap.
        if (TextUtils.equals(url, playerView.imageUrl)) {
            // The animator is created only once, so a second successful load for the same URL
            // keeps the existing animator and its first bitmap.
            if (playerView.scaleAnimatorView == null) {
                playerView.scaleAnimatorView = new AlbumScaleAnimatorView(playerView.getContext().getApplicationContext());
                playerView.scaleAnimatorView.setBitmapResources(playerView.bitmapResources);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                playerView.addView(playerView.scaleAnimatorView, params);
                playerView.scaleAnimatorView.addMainView(bitmap);
            }
            // The pendingStart flag is cleared here, so a start requested before loading finished
            // runs once.
            if (playerView.pendingStart) {
                playerView.pendingStart = false;
                if (playerView.scaleAnimatorView != null) {
                    playerView.scaleAnimatorView.start();
                }
            }
        }
    }
}
