/*
 * Base for controllers that receive numeric events from the ad layer. setup stores the shared
 * context, ad, placement, views, ad type and listener in public fields that each subclass's
 * onEvent reads, so setup must run before events arrive.
 */
package com.belrenor.adlayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenor.placement.PlacementInfo;
import com.belrenor.basead.model.AdOffer;

import java.util.HashMap;

public abstract class BaseAdController {
    public AdOffer ad;
    public ViewGroup container;
    public Context context;
    public int adType;
    public ActionListener listener;
    public RelativeLayout layout;
    public View view;
    public PlacementInfo adSpec;

    /**
     * Implementations ignore codes they do not list; some branches call data.get, or keep data, so
     * callers pass a usable map for those codes.
     */
    public abstract void onEvent(int eventType, HashMap data);

    /**
     * Fields are only assigned, not checked; subclasses override this and call it first so that
     * the objects they build can use the stored values.
     */
    public void setup(Context context, AdOffer ad, PlacementInfo adSpec, ViewGroup container, RelativeLayout layout, View view, int adType, ActionListener listener) {
        this.context = context;
        this.ad = ad;
        this.adSpec = adSpec;
        this.container = container;
        this.adType = adType;
        this.listener = listener;
        this.layout = layout;
        this.view = view;
    }
}
