/*
 * Base for renderers that turn a ClickableOffer into a view for a placement slot. The constructor
 * keeps the application context and records through AdUtils whether the offer uses default
 * rendering, while subclasses build the view and container. tryShow limits show handling to offers
 * at level 67 and to one non-click call per renderer, and buildViewMetrics snapshots the ad view's
 * size, screen position and start time.
 */
package com.belrenor.basead.render;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belrenor.adview.AdViewParams;
import com.belrenor.metrics.ViewMetrics;
import com.belrenor.basead.model.ClickableOffer;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.ad.AdTemplate;
import com.belrenor.adtouch.AdUtils;

import org.json.JSONArray;

public abstract class AdRenderer {
    public final Context appContext;
    public final ClickableOffer offer;
    public final PlacementInfo slot;
    public final boolean autoPlay;
    public AdTemplate adListener;

    public boolean attached = false;
    public String requestId;
    public int adWidth;
    public int adHeight;
    public JSONArray trackingEvents;
    // 1 when AdUtils accepts the offer for this slot, otherwise 2.
    public int renderState = 1;

    public abstract View createView(Context context, AdViewParams adViewParams);

    public abstract ViewGroup getContainer();

    public View getSecondaryView() { return null; }

    public abstract View getAdView();

    public boolean shownOnce = false;

    public long startTime;

    // Calls that do not come from a click are passed on only once.
    public final boolean tryShow(boolean forceTrack, boolean isClickSource) {
        // Only offers at level 67 can be shown; any other level returns false without touching the
        // shownOnce flag.
        if (offer.level != 67) {
            return false;
        } else {
            if (!isClickSource) {
                if (shownOnce) {
                    return false;
                }

                shownOnce = true;
            }

            // Click calls skip the shownOnce flag and reach handleShow every time.
            return offer.handleShow(forceTrack, isClickSource);
        }
    }

    public AdRenderer(Context context, ClickableOffer offer, PlacementInfo slot, boolean autoPlay) {
        // Keeps the application context rather than the one passed in, so the renderer does not
        // hold an Activity alive.
        this.appContext = context.getApplicationContext();
        this.offer = offer;
        this.slot = slot;
        this.autoPlay = autoPlay;
        this.renderState = AdUtils.isDefaultRender(offer, slot) ? 1 : 2;
    }

    public final ViewMetrics buildViewMetrics() {
        // With no ad view, the metrics carry only the slot and an empty string. A
        // getLocationOnScreen failure is swallowed so the size is still reported, and startTime is
        // copied only when positive.
        ViewMetrics metrics = new ViewMetrics(this.slot, "");
        View view = this.getAdView();
        if (view != null) {
            metrics.width = view.getWidth();
            metrics.height = view.getHeight();

            try {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                metrics.screenX = location[0];
                metrics.screenY = location[1];
            } catch (Throwable ignored) {
            }

            if (this.startTime > 0L) {
                metrics.startTime = this.startTime;
            }
        }

        return metrics;
    }
}
