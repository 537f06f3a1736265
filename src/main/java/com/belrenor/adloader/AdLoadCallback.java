/*
 * Turns the outcomes of loading an offer for one placement into loader state, reports and listener
 * calls. On failure or on a cached offer, it stamps the finish time on the placement's LoadTracker
 * record, reports the result with that record, and then removes it. onOfferCached stores the offer
 * and a new AdViewHolder on the shared BaseAdLoader and sets displayed, which resolveState reads
 * later. onOfferLoaded covers the earlier data-only stage: it posts install tracking tasks,
 * forwards onAdDataLoaded, then may start a MRAID script download and a resource preload.
 */
package com.belrenor.adloader;

import android.content.Context;
import android.text.TextUtils;

import com.belrenor.adtouch.AdTracker;
import com.belrenor.adtouch.AdUtils;
import com.belrenor.adview.AdViewHolder;
import com.belrenor.error.ErrorInfo;
import com.belrenor.metrics.ViewMetrics;
import com.belrenor.handler.MainHandlerHolder;
import com.belrenor.listener.AdLoadListener;
import com.belrenor.basead.model.FeedbackOffer;
import com.belrenor.mraid.MraidJsManager;
import com.belrenor.mraid.MraidJsSaveCallback;
import com.belrenor.net.DownloadRequest;
import com.belrenor.offerload.OfferLoadListener;
import com.belrenor.resource.ResourceLoader;
import com.belrenor.sdk.core.SDKContext;
import com.belrenor.stats.LoadResultReporter;
import com.belrenor.report.LoadTracker;
import com.belrenor.task.InstallCheckTask;
import com.belrenor.task.InstallTracker;
import com.belrenor.task.InstallWatchTask;
import com.belrenor.task.InstalledReportTask;
import com.belrenor.task.UnitStateManager;
import com.belrenor.task.UnitStateTask;
import com.belrenor.util.DensityUtil;
import com.belrenor.utils.SpUtils;

public final class AdLoadCallback implements OfferLoadListener {

    /**
     * Key for this placement's record in LoadTracker.
     */
    public final String placementId;
    public final AdLoadListener listener;
    public final BaseAdLoader loader;

    /**
     * The listener passed in is a TrackingListener, so a cached offer fills loader.extras before
     * the outer listener hears of it.
     */
    public AdLoadCallback(BaseAdLoader loader, String placementId, TrackingListener listener) {
        this.loader = loader;
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public final void onOfferFailed(FeedbackOffer offer, ErrorInfo error) {
        // The finish time must be set before the report below reads the same record.
        LoadTracker.getInstance().getRecord(this.placementId).finishTime = System.currentTimeMillis();
        // Request type is "1" when requestMode is 0 and the placement is bidding, "0" when
        // requestMode is 0 without bidding, and "" for any other mode. Example: requestMode 0 with
        // bidding true gives "1"; requestMode 2 gives "".
        String requestType = TextUtils.equals(String.valueOf(this.loader.placement.requestMode), "0") ? (this.loader.placement.bidding ? "1" : "0") : "";
        LoadResultReporter.report(offer, this.loader.placement, requestType, LoadTracker.getInstance().getRecord(this.placementId), false, AdUtils.getMaterialType(offer, this.loader.placement));
        // The record is removed only after it has been reported.
        LoadTracker.getInstance().records.remove(this.placementId);
        AdLoadListener listener = this.listener;
        // The offer can be null on failure, and tracking needs an offer.
        if(offer != null) {
            AdTracker.track(34, offer, new ViewMetrics(this.loader.placement, ""));
        }

        // Any Throwable while building or posting the unit state task is swallowed, so the
        // listener below is still told of the failure.
        try {
            UnitStateManager manager = UnitStateManager.getInstance();
            Context context = SDKContext.getInstance().getContext();
            String unitId = this.loader.placement.unitId;
            MainHandlerHolder.getInstance().execute(new UnitStateTask(manager, context, unitId));
        } catch (Throwable e) {
        }

        if(listener != null) {
            listener.onAdLoadFailed(error);
        }
    }

    @Override
    public final void onOfferCached(FeedbackOffer offer) {
        // The offer is stored first so that the view holder and a later resolveState use it.
        this.loader.adResponse = offer;
        this.loader.viewHolder = new AdViewHolder(this.loader.adResponse, this.loader.placement);
        AdTracker.track(33, offer, new ViewMetrics(this.loader.placement, ""));
        LoadTracker.getInstance().getRecord(this.placementId).finishTime = System.currentTimeMillis();
        String requestType = TextUtils.equals(String.valueOf(this.loader.placement.requestMode), "0") ? (this.loader.placement.bidding ? "1" : "0") : "";
        LoadResultReporter.report(offer, this.loader.placement, requestType, LoadTracker.getInstance().getRecord(this.placementId), true, AdUtils.getMaterialType(offer, this.loader.placement));
        LoadTracker.getInstance().records.remove(this.placementId);
        // With displayed true, resolveState returns -1 without its view readiness check, unless
        // reportRequest has already set requested, which makes it return 2.
        this.loader.displayed = true;
        AdLoadListener listener = this.listener;
        if(listener != null) {
            listener.onAdCacheLoaded();
        }
    }

    @Override
    public final void onOfferLoaded(FeedbackOffer response) {
        // Only the data time is stamped here; the record stays in LoadTracker so the later cached
        // or failed callback can finish and report it.
        LoadTracker.getInstance().getRecord(this.placementId).dataLoadedTime = System.currentTimeMillis();

        // For displayType 1 an install check is always posted. An installed package is reported
        // only when reportInstalled is 1 and clickType is 1 or 4. A package that is not installed
        // is handed to a watch task instead.
        if(response.displayType == 1) {
            InstallTracker checkTracker = InstallTracker.getInstance();
            MainHandlerHolder.getInstance().execute(new InstallCheckTask(checkTracker));
            if(DensityUtil.isInstalled(this.loader.appContext, response.packageName)) {
                InstallTracker installedTracker = InstallTracker.getInstance();
                if (response.reportInstalled == 1 && (response.clickType == 1 || response.clickType == 4)) {
                    MainHandlerHolder.getInstance().execute(new InstalledReportTask(installedTracker, response));
                }
            } else {
                InstallTracker pendingTracker = InstallTracker.getInstance();
                MainHandlerHolder.getInstance().execute(new InstallWatchTask(pendingTracker, response));
            }
        }
        // Data-loaded is signalled before the script download and preload start.
        AdLoadListener listener = this.listener;
        if(listener != null) {
            listener.onAdDataLoaded();
        }

        if(!TextUtils.isEmpty(response.mraidJsUrl)) {
            MraidJsManager manager = MraidJsManager.getInstance();
            Context context = SDKContext.getInstance().getContext();
            String url = response.mraidJsUrl;
            // Locking the manager makes checking and setting downloading one step, so two loads
            // running at once cannot both start a download.
            synchronized (manager) {
                if (!manager.downloading && context != null && !TextUtils.isEmpty(url)) {
                    // only download when the stored script comes from another url
                    String savedUrl = SpUtils.getString(context, "sdm_adx_rp_sdk", "mraid_js");
                    if (TextUtils.isEmpty(savedUrl) || !savedUrl.equals(url)) {
                        // The flag is set before the request starts and reset if starting throws,
                        // so a later load can try again.
                        manager.downloading = true;
                        try {
                            new DownloadRequest(url).start(1, new MraidJsSaveCallback(manager, context, url));
                        } catch (Throwable e) {
                            manager.downloading = false;
                        }
                    }
                }
            }
        }

        // The preload uses the SDK's stored context, not the loader's context.
        if (!TextUtils.isEmpty(response.resourceUrl)) {
            ResourceLoader.INSTANCE.preload(SDKContext.getInstance().getContext(), response.resourceUrl);
        }
    }

}
