/*
 * Banner loader that builds its banner view lazily from the shared view holder and also drops its
 * show listener when its views are destroyed.
 */
package com.belrenor.adloader;

import android.content.Context;

import com.belrenor.adview.AdViewHolder;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.params.LoaderParams;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.preload.WebViewCache;
import com.belrenor.sdk.basead.ui.BaseBannerATView;
import com.belrenor.sdk.basead.ui.MraidBannerATView;
import com.belrenor.sdk.basead.ui.SdkBannerATView;

public final class BannerAdLoader extends BaseAdLoader {

    public BannerAdLoader(Context context, PlacementInfo config, LoaderParams loaderConfig) {
        super(context, config, loaderConfig);
    }

    @Override
    public final void destroyViews() {
        super.destroyViews();
        this.adListener = null;
    }

    /**
     * Returns null when there is no holder. A built view is cached in holder.bannerView, so later
     * calls return the same view. When the offer has status 2 without allowShow, or the WebView
     * cache is not ready, nothing is cached and a later call tries again.
     */
    public final BaseBannerATView getBannerView() {

        AdViewHolder holder = this.viewHolder;
        if (holder != null) {
            Context context = this.appContext;
            if (holder.bannerView == null) {
                AdOffer adOffer = holder.offer;
                if (adOffer != null && (adOffer.status != 2 || adOffer.allowShow) && WebViewCache.isReady(adOffer, holder.config)) {
                    // Offers that report needsManualClaim get the MRAID view; all others get the
                    // SDK view.
                    holder.bannerView = holder.offer.needsManualClaim() ? new MraidBannerATView(context, holder.config, holder.offer, holder.listener) : new SdkBannerATView(context, holder.config, holder.offer, holder.listener);
                }
            }

            return holder.bannerView;
        } else {
            return null;
        }
    }

}
