/*
 * Loader variant that adds a volatile ready flag and, after the base class destroys the views,
 * drops its show listener.
 */
package com.belrenor.adloader;

import android.content.Context;

import com.belrenor.params.LoaderParams;
import com.belrenor.placement.PlacementInfo;

public final class ExtendedAdLoader extends BaseAdLoader {

    public volatile boolean ready;

    public ExtendedAdLoader(Context context, PlacementInfo config, LoaderParams loaderConfig) {
        super(context, config, loaderConfig);
    }

    @Override
    public final void destroyViews() {
        super.destroyViews();
        this.adListener = null;
    }

}
