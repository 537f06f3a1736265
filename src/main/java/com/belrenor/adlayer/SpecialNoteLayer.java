/*
 * Shows a note view at one of three stages of an ad, chosen from events dispatched by the ad view.
 * setup creates a ScreenSpecialNoteView for ad types other than 4, 5 and 6, and a
 * SimpleSpecialNoteView for those. For placement type 4 it also copies refreshMs into showDelay.
 * Events 114 and 103 call scheduleNote, which fits the configured timing inside showDelay and
 * posts a DelayedNoteTask. Event 102 records that the video ended, and events 112, 113 and 119
 * release the view, with 113 also blocking any later scheduling.
 */
package com.belrenor.adlayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenor.placement.PlacementInfo;
import com.belrenor.handler.MainHandlerHolder;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.basead.model.AdConfig;
import com.belrenor.sdk.basead.ui.specialnote.BaseSpecialNoteView;
import com.belrenor.sdk.basead.ui.specialnote.ScreenSpecialNoteView;
import com.belrenor.sdk.basead.ui.specialnote.SimpleSpecialNoteView;

import java.util.HashMap;

public final class SpecialNoteLayer extends BaseAdController {
    /**
     * 广告被关闭了
     */
    public boolean closed = false;

    /**
     * Set by event 102. For ad type 1, it stops event 114 from scheduling stage 6.
     */
    public boolean videoEnded = false;

    public BaseSpecialNoteView specialNoteView;
    /**
     * Copied from refreshMs for placement type 4 and 0 otherwise. When positive, it limits start
     * plus duration plus a 1000 margin.
     */
    public long showDelay;

    /**
     * Schedules the special note view for the given stage.
     *
     * @param stage stage
     */
    public final void scheduleNote(int stage) {
        // Does nothing once the ad is closed, or before setup has created the view.
        if (closed) {
            return;
        }
        if (specialNoteView == null) {
            return;
        }
        AdConfig adConfig = adSpec.adConfig;
        switch (stage) {
            case 5: {
                if (!adConfig.enableSound) {
                    return;
                }
                long delay = adConfig.startTime;
                long duration = adConfig.duration;
                // Timing is clamped when it would end within 1000 of showDelay. With startTime
                // 2000, duration 3000 and showDelay 5000: 5000 < 6000 and 4000 < 5000, so delay
                // becomes 1000. With showDelay 3000: 4000 >= 3000, so delay is 0 and duration is
                // 2000.
                if (showDelay > 0L && showDelay < (delay + duration + 1000)) {
                    if (duration + 1000 >= showDelay) {
                        delay = 0;
                        duration = showDelay - 1000;
                    } else {
                        delay = showDelay - duration - 1000;
                    }
                }
                // A negative result skips the note. For example, showDelay 500 gives duration
                // -500.
                if (delay < 0 || duration < 0) {
                    return;
                }
                MainHandlerHolder.getInstance().post(new DelayedNoteTask(this, 5, delay, duration));
                break;
            }
            case 6: {
                if (!adConfig.enableStageSix) {
                    return;
                }
                long delay = adConfig.startTime;
                long duration = adConfig.duration;
                if (showDelay > 0L && showDelay < (delay + duration + 1000)) {
                    if (duration + 1000 >= showDelay) {
                        delay = 0;
                        duration = showDelay - 1000;
                    } else {
                        delay = showDelay - duration - 1000;
                    }
                }
                if (delay < 0 || duration < 0) {
                    return;
                }
                MainHandlerHolder.getInstance().post(new DelayedNoteTask(this, 6, delay, duration));
                break;
            }
            case 7: {
                if (!adConfig.enableStageSeven) {
                    return;
                }
                // Stage 7 has its own start and duration fields but uses the same clamping as
                // stages 5 and 6.
                long delay = adConfig.seventhStartTime;
                long duration = adConfig.seventhDuration;
                if (showDelay > 0L && showDelay < (delay + duration + 1000)) {
                    if (duration + 1000 >= showDelay) {
                        delay = 0;
                        duration = showDelay - 1000;
                    } else {
                        delay = showDelay - duration - 1000;
                    }
                }
                if (delay < 0 || duration < 0) {
                    return;
                }
                MainHandlerHolder.getInstance().post(new DelayedNoteTask(this, 7, delay, duration));
                break;
            }
        }
    }

    @Override
    public final void setup(Context context, AdOffer ad, PlacementInfo adSpec, ViewGroup
            container, RelativeLayout layout, View mask, int adType, ActionListener
            listener) {
        super.setup(context, ad, adSpec, container, layout, mask,
                adType, listener);
        // Ad types 4, 5 and 6 get the simple view, and every other type gets the screen view.
        specialNoteView = this.adType != 4 && this.adType != 5 && this.adType != 6 ? new ScreenSpecialNoteView(this.context) : new SimpleSpecialNoteView(this.context);
        if (this.adSpec != null && String.valueOf(this.adSpec.type).equals("4")) {
            AdConfig adConfig = this.adSpec.adConfig;
            if (adConfig != null) {
                this.showDelay = adConfig.refreshMs;
            }
        }
    }

    @Override
    public final void onEvent(int eventType, HashMap params) {
        boolean hasEndImprovePara = false;
        switch (eventType) {
            case 103:
                Object endImproveParam = params.get("key_has_endcard_improve");
                // When the ad view has set the end-card flag, no stage 7 note is scheduled.
                if (endImproveParam != null && endImproveParam instanceof Boolean && (boolean) endImproveParam) {
                    hasEndImprovePara = true;
                }

                if (hasEndImprovePara) {
                    break;
                }

                if (com.belrenor.adtouch.AdUtils.supportsEndcardNote(ad, adSpec)) {
                    scheduleNote(7);
                }
                break;
            case 102:
                videoEnded = true;
                break;
            case 114:
                // Stage 6 is used when end-card notes are supported, except for ad type 1 after
                // the video has ended. Otherwise stage 5 is used.
                if (com.belrenor.adtouch.AdUtils.supportsEndcardNote(ad, adSpec)) {
                    if (!(adType == 1 && videoEnded)) {
                        scheduleNote(6);
                    }
                } else {
                    scheduleNote(5);
                }
                break;
            case 113:
                // Falls through so the view is released just as for events 112 and 119.
                closed = true;
            case 112:
            case 119:
                if (specialNoteView == null)
                    break;
                specialNoteView.release();
                break;
        }
    }
}
