/*
 * Creates a loading image for a container at a 50dp square size, then shows it by posting
 * AddLoadingViewRunnable and LoadingImageRunnable so both run on the UI thread.
 */
package com.belrenor.v1;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrenor.util.DensityUtil;

public final class LoadingViewHolder {

    public final ViewGroup container;
    public final ImageView loadingImage;
    public int sizePx;

    public LoadingViewHolder(ViewGroup container) {
        this.container = container;
        loadingImage = new ImageView(container.getContext());
        loadingImage.setId(DensityUtil.getResourceId(container.getContext(), "myoffer_loading_id", "id"));
        loadingImage.setImageResource(DensityUtil.getResourceId(container.getContext(), "myoffer_loading", "drawable"));
        // 50dp converted to pixels; on a display with density 2.0 this gives 100.
        sizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, container.getResources().getDisplayMetrics());
    }

    public final void showLoadingView() {
        if (loadingImage != null) {
            // Removing the image first stops a repeated call from adding the same image a second
            // time.
            container.removeView(loadingImage);
        }
        container.post(new AddLoadingViewRunnable(this));
        loadingImage.post(new LoadingImageRunnable(this));
    }
}
