/*
 * Wraps a load listener. Failure and data-loaded calls pass straight through. A cache-loaded call
 * first writes the material type, and optionally the offer's details, into the loader's extras
 * map, then passes the call on.
 */
package com.belrenor.adloader;

import com.belrenor.adtouch.AdUtils;
import com.belrenor.error.ErrorInfo;
import com.belrenor.listener.AdLoadListener;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.proxy.LoadListenerProxy;
import com.belrenor.basead.model.AdConfig;

import java.util.Map;

public final class TrackingListener implements AdLoadListener {

    public final BaseAdLoader loader;
    public final AdLoadListener listener;

    public TrackingListener(BaseAdLoader loader, LoadListenerProxy listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public final void onAdLoadFailed(ErrorInfo error) {
        AdLoadListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoadFailed(error);
        }

    }

    @Override
    public final void onAdDataLoaded() {
        AdLoadListener listener = this.listener;
        if (listener != null) {
            listener.onAdDataLoaded();
        }

    }

    @Override
    public final void onAdCacheLoaded() {
        BaseAdLoader loader = this.loader;
        Map extras = loader.extras;
        // With a null extras map nothing is recorded, but the listener is still called.
        if (extras != null) {
            extras.put("cached_ad_material_type", AdUtils.getMaterialType(loader.adResponse, loader.placement));
            AdOffer offer = loader.adResponse;
            if (offer != null) {
                AdConfig settings = loader.adSettings;
                // The material type key is written whenever extras exists. The detail keys are
                // written only when adSettings is non-null and reportMaterial is set.
                if (settings != null && settings.reportMaterial) {
                    loader.extras.put("sdm_ad_title", offer.titleText);
                    loader.extras.put("sdm_ad_desc", loader.adResponse.description);
                    loader.extras.put("sdm_ad_image_url", loader.adResponse.imageUrl);
                    loader.extras.put("sdm_ad_video_url", loader.adResponse.videoUrl);
                    loader.extras.put("sdm_ad_click_url", loader.adResponse.clickUrl);
                    loader.extras.put("sdm_ad_package_name", loader.adResponse.packageName);
                }
            }
        }

        // Forwarded after extras is filled, so the listener can read the new entries.
        AdLoadListener listener = this.listener;
        if (listener != null) {
            listener.onAdCacheLoaded();
        }

    }

}
