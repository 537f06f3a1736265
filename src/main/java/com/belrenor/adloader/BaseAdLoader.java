/*
 * Holds the load state for one placement, shared by the loader subclasses, AdLoadCallback,
 * TrackingListener and SplashViewCreator. Callbacks write the offer, the view holder and the
 * displayed flag. resolveState reads them to return a readiness code, fetching the offer from
 * OfferRepository when needed. reportRequest sets requested once, after which resolveState reports
 * 2. destroyViews releases the splash and banner views held in the view holder.
 */
package com.belrenor.adloader;

import android.content.Context;
import android.text.TextUtils;

import com.belrenor.adview.AdViewHolder;
import com.belrenor.handler.MainHandlerHolder;
import com.belrenor.listener.AdShowListener;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.basead.model.FeedbackOffer;
import com.belrenor.offerload.OfferRepository;
import com.belrenor.params.LoaderParams;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.preload.WebViewCache;
import com.belrenor.sdk.basead.ui.BaseATView;
import com.belrenor.sdk.basead.ui.BaseSplashATView;
import com.belrenor.sdk.core.SDKContext;
import com.belrenor.basead.model.AdConfig;
import com.belrenor.slot.SlotDetail;
import com.belrenor.slot.SlotInfo;
import com.belrenor.task.UnitStateManager;
import com.belrenor.task.UnitStateTask;
import com.belrenor.types.AdTypes;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseAdLoader {

    public final Context appContext;
    public final LoaderParams config;
    public final SlotDetail slotInfo;
    /**
     * Set only through compareAndSet in reportRequest; once true, resolveState returns 2 for a
     * non-blocked offer.
     */
    public final AtomicBoolean requested;
    public final PlacementInfo placement;
    public final int adType;
    public FileListUtils callback;

    public FeedbackOffer adResponse;
    public AdConfig adSettings;
    /**
     * Latches true once the offer passes the readiness check, or when a cached offer arrives, so
     * later resolveState calls skip the check.
     */
    public boolean displayed;
    public AdViewHolder viewHolder;
    public AdShowListener adListener;
    /**
     * Filled by TrackingListener and read by SplashViewCreator; it may stay null.
     */
    public Map extras;

    /**
     * Each view is destroyed and then nulled, so getBannerView builds a new banner view on its
     * next call.
     */
    public void destroyViews() {
        AdViewHolder holder = this.viewHolder;
        if (holder != null) {
            BaseSplashATView splashView = holder.splashView;
            if (splashView != null) {
                splashView.destroy();
                holder.splashView = null;
            }

            BaseATView bannerView = holder.bannerView;
            if (bannerView != null) {
                bannerView.destroy();
                holder.bannerView = null;
            }
        }

    }

    public void setCallback(FileListUtils requestCallback) {
        this.callback = requestCallback;
    }

    /**
     * Returns true for -1, the state resolveState gives for a displayable offer, and false for
     * every other value.
     */
    public static boolean isReadyState(int state) {
        return state == -1;
    }

    /**
     * The context and loaderConfig must be non-null. adType is always 1 here, and slotInfo is
     * copied from loaderConfig.slot.
     */
    public BaseAdLoader(Context context, PlacementInfo config, LoaderParams loaderConfig) {
        this.displayed = false;
        this.requested = new AtomicBoolean(false);
        this.appContext = context.getApplicationContext();
        this.adType = 1;
        this.placement = config;
        this.config = loaderConfig;
        this.slotInfo = loaderConfig.slot;
    }

    /**
     * Codes: 0 means no offer, or no cached offer while on the main thread. 1 means the offer is
     * blocked and 2 means a request was already reported. -1 means ready. 3 means the offer is not
     * yet displayable, or adType's ordinal is not 0. requested is checked before displayed, so a
     * displayed offer still returns 2 once it has been requested.
     */
    public final int resolveState() {
        if (AdTypes.ordinal(this.adType) == 0) {
            if (this.adResponse == null) {

                MainHandlerHolder.getInstance();
                if (MainHandlerHolder.isMainThread()) {
                    // offers are not fetched on the main thread
                    return 0;
                }

                // The repository is queried only off the main thread and only while no offer is
                // held. A null result makes the next check return 0.
                this.adResponse = OfferRepository.getInstance(this.appContext).getOffer(this.placement);
            }

            FeedbackOffer response = this.adResponse;
            if (response == null) {
                return 0;
            } else if (response.isBlocked()) {
                return 1;
            } else {
                // Offers fetched from the repository have no holder yet, so one is built here.
                if (this.viewHolder == null) {
                    this.viewHolder = new AdViewHolder(this.adResponse, this.placement);
                }

                if (this.requested.get()) {
                    return 2;
                } else if (this.displayed) {
                    return -1;
                } else {
                    AdViewHolder holder = this.viewHolder;
                    if (holder != null) {
                        AdOffer offer = holder.offer;
                        // Same showability check as the banner view. Passing it sets displayed, so
                        // the check runs at most once.
                        if (offer != null && (offer.status != 2 || offer.allowShow) && WebViewCache.isReady(offer, holder.config)) {
                            this.displayed = true;
                            return -1;
                        }
                    }

                    return 3;
                }
            }
        } else {
            return 3;
        }
    }

    public final void reportRequest() {
        // compareAndSet makes sure at most one unit state task is posted per loader, even when
        // callers race.
        if(requested.compareAndSet(false, true)) {
            SlotInfo slotInfo = this.slotInfo;
            // With no slot or unitId, no task is posted, but requested still stays true.
            if (slotInfo != null && !TextUtils.isEmpty(slotInfo.unitId)) {
                UnitStateManager manager = UnitStateManager.getInstance();
                Context context = SDKContext.getInstance().getContext();
                String unitId = this.slotInfo.unitId;
                MainHandlerHolder.getInstance().execute(new UnitStateTask(manager, context, unitId));
            }
        }
    }

}
