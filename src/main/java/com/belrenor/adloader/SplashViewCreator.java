/*
 * Runnable that builds the splash view for a SplashAdLoader's offer and adds it to a container at
 * full size. Display type 2 gets a MRAID view. Type 3 gets an h5 template view when WebViewCache
 * has the template; otherwise it fails with 40002 unless templateFallback is 1. Every other case
 * tries styled views built by reflection, then falls back to single picture or assembled views.
 * The view is stored in holder.splashView so destroyViews can release it. The loader's viewHolder
 * and its offer must be non-null when run executes.
 */
package com.belrenor.adloader;

import android.content.Context;
import android.view.ViewGroup;

import com.belrenor.adtouch.AdUtils;
import com.belrenor.adview.AdViewHolder;
import com.belrenor.china.formatbusiness.ui.BubbleVibrationAsseblemSplashATView;
import com.belrenor.china.formatbusiness.ui.BubbleVibrationSinglePictureSplashATView;
import com.belrenor.china.formatbusiness.ui.LeftSkipAsseblemSplashATView;
import com.belrenor.china.formatbusiness.ui.LeftSkipSinglePictureSplashATView;
import com.belrenor.error.ErrorInfo;
import com.belrenor.ad.AdTemplate;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.basead.model.ClickableOffer;
import com.belrenor.model.DisplaySetting;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.preload.WebViewCache;
import com.belrenor.sdk.basead.ui.AsseblemCardSplashATView;
import com.belrenor.sdk.basead.ui.AsseblemSplashATView;
import com.belrenor.sdk.basead.ui.BaseSdkSplashATView;
import com.belrenor.sdk.basead.ui.BaseSplashATView;
import com.belrenor.sdk.basead.ui.MraidSplashATView;
import com.belrenor.sdk.basead.ui.SinglePictureBottomSlideSplashATView;
import com.belrenor.sdk.basead.ui.SinglePictureSplashATView;
import com.belrenor.sdk.basead.ui.h5template.WTWebViewSplashATView;

import java.util.HashMap;
import java.util.Map;

public final class SplashViewCreator implements Runnable {

    public final SplashAdLoader loader;
    public final ViewGroup container;

    public SplashViewCreator(SplashAdLoader loader, ViewGroup container) {
        this.loader = loader;
        this.container = container;
    }

    @Override
    public final void run() {
        // A null extras map is replaced by an empty local map so that views always get a non-null
        // map; the new map is not stored on the loader.
        Map extraInfo = this.loader.extras;
        if (extraInfo == null) {
            extraInfo = new HashMap(2);
        }

        SplashAdLoader loader = this.loader;
        AdViewHolder viewHolder = loader.viewHolder;
        ViewGroup container = this.container;
        // A skipped splash is passed on as setDontCountDown(true).
        boolean hasSkipped = loader.hasSkipped;
        int displayType = viewHolder.offer.getDisplayType();
        if(displayType != 2) {
            if(displayType == 3) {
                // This path adds its own view and returns, so the shared tail at the end does not
                // add a second view.
                if(WebViewCache.hasTemplate(viewHolder.offer)) {
                    viewHolder.splashView = new WTWebViewSplashATView(container.getContext(), viewHolder.config, viewHolder.offer, viewHolder.listener);
                    viewHolder.splashView.setAdExtraInfoMap(extraInfo);
                    viewHolder.splashView.setDontCountDown(hasSkipped);
                    // The view fills the container.
                    container.addView(viewHolder.splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    return;
                }
                // Without a template, only templateFallback 1 falls through to the native views.
                // Any other value reports onShowFailed and adds no view.
                if (viewHolder.offer.config.templateFallback != 1) {
                    AdTemplate listener = viewHolder.listener;
                    if (listener != null) {
                        listener.onShowFailed(new ErrorInfo("40002", "Splash show without h5 template html!"));
                    }
                    return;
                }
            }

            // Cleared so the null checks below can tell whether a styled view was built.
            viewHolder.splashView = null;
            if(AdUtils.isSinglePictureStyle(viewHolder.offer, viewHolder.config) || AdUtils.isAssembleStyle(viewHolder.offer, viewHolder.config)) {
                // styled splash views are created reflectively
                ClickableOffer offer = viewHolder.offer;
                Object styledView = null;
                // Four cases: bubble vibration or left skip, each with creativeType 1 or 3. Any
                // other creativeType leaves styledView null. Bubble vibration is checked first, so
                // an offer that matches both styles gets a bubble view.
                if(AdUtils.isBubbleVibration(offer, viewHolder.config) && 1 == offer.creativeType) {
                    // A failed reflective construction is swallowed and leaves styledView null,
                    // which leads to the native fallback below.
                    try {
                        Class[] parameterTypes = {Context.class, PlacementInfo.class, AdOffer.class, AdTemplate.class};
                        styledView = BubbleVibrationSinglePictureSplashATView.class.getConstructor(parameterTypes)
                                .newInstance(container.getContext(), viewHolder.config, viewHolder.offer, viewHolder.listener);
                    } catch (Throwable e) {
                    }
                } else if(AdUtils.isBubbleVibration(offer, viewHolder.config) && 3 == offer.creativeType) {
                    try {
                        Class[] parameterTypes = {Context.class, PlacementInfo.class, AdOffer.class, AdTemplate.class};
                        styledView = BubbleVibrationAsseblemSplashATView.class.getConstructor(parameterTypes)
                                .newInstance(container.getContext(), viewHolder.config, viewHolder.offer, viewHolder.listener);
                    } catch (Throwable e) {
                    }
                } else if(AdUtils.isLeftSkip(offer, viewHolder.config) && 1 == offer.creativeType) {
                    try {
                        Class[] parameterTypes = {Context.class, PlacementInfo.class, AdOffer.class, AdTemplate.class};
                        styledView = LeftSkipSinglePictureSplashATView.class.getConstructor(parameterTypes)
                                .newInstance(container.getContext(), viewHolder.config, viewHolder.offer, viewHolder.listener);
                    } catch (Throwable e) {
                    }
                } else if(AdUtils.isLeftSkip(offer, viewHolder.config) && 3 == offer.creativeType) {
                    try {
                        Class[] parameterTypes = {Context.class, PlacementInfo.class, AdOffer.class, AdTemplate.class};
                        styledView = LeftSkipAsseblemSplashATView.class.getConstructor(parameterTypes)
                                .newInstance(container.getContext(), viewHolder.config, viewHolder.offer, viewHolder.listener);
                    } catch (Throwable e) {
                    }
                }
                try {
                    // If the object is not a BaseSplashATView, the cast throws before the
                    // assignment, so splashView stays null and the fallback applies.
                    viewHolder.splashView = (BaseSplashATView) styledView;
                } catch (Throwable e) {
                }
            }

            // Single picture fallback: singlePictureStyle 2 with mode other than 2 gets the bottom
            // slide view. Example: style 2 and mode 1 gives bottom slide; style 2 and mode 2 gives
            // the plain single picture view.
            if(viewHolder.splashView == null && BaseSdkSplashATView.isSinglePicture(viewHolder.offer, viewHolder.config.displaySetting)) {
                DisplaySetting setting = viewHolder.config.displaySetting;
                viewHolder.splashView = setting.singlePictureStyle == 2 && setting.mode != 2 ? new SinglePictureBottomSlideSplashATView(container.getContext(), viewHolder.config, viewHolder.offer, viewHolder.listener) : new SinglePictureSplashATView(container.getContext(), viewHolder.config, viewHolder.offer, viewHolder.listener);
            } else if(viewHolder.splashView == null) {
                DisplaySetting setting = viewHolder.config.displaySetting;
                viewHolder.splashView = setting.assembleStyle == 2 && setting.mode != 2 ? new AsseblemCardSplashATView(container.getContext(), viewHolder.config, viewHolder.offer, viewHolder.listener) : new AsseblemSplashATView(container.getContext(), viewHolder.config, viewHolder.offer, viewHolder.listener);
            }
        } else {
            viewHolder.splashView = new MraidSplashATView(container.getContext(), viewHolder.config, viewHolder.offer, viewHolder.listener);
        }

        // Shared tail for the MRAID, styled and native paths.
        viewHolder.splashView.setAdExtraInfoMap(extraInfo);
        viewHolder.splashView.setDontCountDown(hasSkipped);
        container.addView(viewHolder.splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
