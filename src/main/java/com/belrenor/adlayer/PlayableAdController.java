/*
 * Drives a PlayableEngine, created in setup, through the ad's event stream. Event 114 marks the
 * controller started, hands the event data to the engine and starts it. Events 110 and 111 start
 * the engine or cancel its timer. Events 113 and 119 (any ad type) and 107 and 108 (adType 1 only)
 * tear the engine down and null the field, after which every branch skips it.
 */
package com.belrenor.adlayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenor.placement.PlacementInfo;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.playable.PlayableEngine;

import java.util.HashMap;

public final class PlayableAdController extends BaseAdController {
    public PlayableEngine engine;
    /**
     * Set by 114 and never cleared; it lets 110 and 111 act for ad types other than 1 and 2.
     */
    public boolean started = false;

    /**
     * @param eventType 事件
     * @param data 传递的数据
     */
    @Override
    public final void onEvent(int eventType, HashMap data) {
        switch (eventType) {
            case 107:
            case 108:
                if (adType == 1 && null != engine) {
                    // The timer is cancelled before release and pending events are cleared after
                    // it. Nulling the field stops later events from reusing a released engine.
                    if (null != engine.timer) {
                        engine.timer.cancel();
                    }
                    engine.release();
                    if (null != engine.pendingEvents) {
                        engine.pendingEvents.clear();
                    }
                    engine = null;
                }
                break;
            case 110:
            case 111:
                if (null != engine) {
                    // For adType 1 or 2, resume and pause work even before 114; other types ignore
                    // them until started is set.
                    if (adType == 1 || adType == 2 || started) {
                        if (eventType == 110) {
                            engine.start();
                        } else if (null != engine.timer) {
                            engine.timer.cancel();
                        }
                    }
                }
                break;
            case 113:
            case 119:
                if (null != engine) {
                    if (null != engine.timer) {
                        engine.timer.cancel();
                    }
                    engine.release();
                    if (null != engine.pendingEvents) {
                        engine.pendingEvents.clear();
                    }
                    engine = null;
                }
                break;
            case 114:
                started = true;
                if (null != engine) {
                    engine.eventData = data;
                    engine.start();
                }
                break;
        }
    }

    @Override
    public final void setup(Context context, AdOffer ad, PlacementInfo adSpec, ViewGroup container, RelativeLayout layout, View view, int adType, ActionListener listener) {
        super.setup(context, ad, adSpec, container, layout, view, adType, listener);
        engine = new PlayableEngine(context, ad, adSpec, adType, layout, view, listener);
    }
}
