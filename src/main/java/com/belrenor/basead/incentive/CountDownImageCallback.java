/*
 * Image load callback that sets the countdown task view's icon only when the reported url equals
 * the one given at construction, so a result for another request cannot overwrite it;
 * TextUtils.equals counts two nulls as equal, a null iconView skips the update, and failures are
 * ignored.
 */
package com.belrenor.basead.incentive;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belrenor.image.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.CountDownSkipIncentiveTaskView;

public final class CountDownImageCallback implements ImageLoadCallback {
    public final CountDownSkipIncentiveTaskView taskView;
    public final String imageUrl;

    public CountDownImageCallback(CountDownSkipIncentiveTaskView taskView, String imageUrl) {
        this.taskView = taskView;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        if (TextUtils.equals(url, this.imageUrl) && this.taskView.iconView != null) {
            this.taskView.iconView.setImageBitmap(bitmap);
        }

    }

    @Override
    public final void onLoadFailed(String url) {
    }
}
