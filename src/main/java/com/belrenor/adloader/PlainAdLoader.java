/*
 * Loader that adds no state and, after the base class destroys the views, also drops its show
 * listener.
 */
package com.belrenor.adloader;

import android.content.Context;

import com.belrenor.params.LoaderParams;
import com.belrenor.placement.PlacementInfo;

public final class PlainAdLoader extends BaseAdLoader {

    public PlainAdLoader(Context context, PlacementInfo config, LoaderParams loaderConfig) {
        super(context, config, loaderConfig);
    }

    @Override
    public final void destroyViews() {
        super.destroyViews();
        this.adListener = null;
    }

}
