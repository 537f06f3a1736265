/*
 * Image load callback that puts a loaded bitmap into the QAIncentiveTaskView's questionImage, read
 * when the load ends so a later-set view is used; any URL is accepted, a null image is skipped and
 * failures change nothing.
 */
package com.belrenor.basead.incentive;

import android.graphics.Bitmap;

import com.belrenor.image.ImageLoadCallback;
import com.belrenor.sdk.basead.ui.improveclick.incentivetask.QAIncentiveTaskView;

public final class QAImageCallback implements ImageLoadCallback {
    public final QAIncentiveTaskView taskView;

    public QAImageCallback(QAIncentiveTaskView taskView) {
        this.taskView = taskView;
    }

    @Override
    public final void onLoaded(String imageUrl, Bitmap bitmap) {
        if (this.taskView.questionImage != null) {
            this.taskView.questionImage.setImageBitmap(bitmap);
        }

    }

    @Override
    public final void onLoadFailed(String imageUrl) {
    }
}
