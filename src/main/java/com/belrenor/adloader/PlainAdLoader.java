package com.belrenor.adloader;

import android.content.Context;

import com.belrenor.params.LoaderParams;
import com.belrenor.placement.AdConfig;

public final class PlainAdLoader extends BaseAdLoader {

    public PlainAdLoader(Context context, AdConfig config, LoaderParams loaderConfig) {
        super(context, config, loaderConfig);
    }

    @Override
    public final void destroyViews() {
        super.destroyViews();
        this.adListener = null;
    }

}
