/*
 * Splash loader that adds hasSkipped, which SplashViewCreator passes to setDontCountDown. Its
 * overrides only delegate, so unlike the other loaders it keeps adListener after destroyViews.
 */
package com.belrenor.adloader;

import android.content.Context;

import com.belrenor.params.LoaderParams;
import com.belrenor.placement.PlacementInfo;

public final class SplashAdLoader extends BaseAdLoader {

    public boolean hasSkipped;

    public SplashAdLoader(Context context, PlacementInfo config, LoaderParams loaderConfig) {
        super(context, config, loaderConfig);
    }

    @Override
    public final void destroyViews() {
        super.destroyViews();
    }

    @Override
    public final void setCallback(FileListUtils callback) {
        super.setCallback(callback);
    }

}
