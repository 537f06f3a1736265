/*
 * Holds what one guide-to-click view inside an ad needs: the container layout, target view, action
 * listener, ad holder, offer, config, and timing values copied from a GuideConfig.
 * createLayoutParams picks size and placement for a guide type from mode and position. pause stops
 * a running guide by charging elapsed time against remainingTime, removing the pending pauseTask
 * from the main handler, and pausing the guide view's animation. The tasks in this package read
 * its container, context, targetView and adHolder when they run.
 */
package com.belrenor.guideclick;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.belrenor.adlayer.ActionListener;
import com.belrenor.handler.MainHandlerHolder;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.util.DensityUtil;
import com.belrenor.basead.model.AdConfig;
import com.belrenor.sdk.basead.ui.guidetoclickv2.BaseG2CV2View;

public final class GuideViewController {
    public final Context context;
    public final RelativeLayout container;
    public final ActionListener listener;
    public final AdHolder adHolder;
    public final AdOffer offer;
    public final AdConfig adConfig;
    /**
     * Also passed to pauseTask. It chooses between layout variants in createLayoutParams.
     */
    public final int mode;
    public final int style;
    public final long duration;
    public final String tag;
    public final int position;
    public final int kind;
    public final View targetView;
    /**
     * pause acts only while this is true and then clears it, so a second pause call does nothing.
     * Whatever starts the guide has to set this flag and startTime.
     */
    public boolean running = false;
    /**
     * May be null. pause then skips pausing the animation.
     */
    public BaseG2CV2View guideView;
    /**
     * Built in the constructor with this controller and mode. pause removes it from the shared
     * main handler, which only cancels it if it was posted to that same handler.
     */
    public final PauseTask pauseTask;
    /**
     * elapsedRealtime in milliseconds when the current run began. pause subtracts it from the
     * current time to get the time spent.
     */
    public long startTime;
    /**
     * Milliseconds left, starting from config.remainingTime. A value of 0 or below means pause
     * leaves it unchanged.
     */
    public long remainingTime;
    public long resumeTime;
    public long pausedDuration;

    public GuideViewController(Context context, AdOffer offer, AdConfig adConfig, int mode, GuideConfig config, RelativeLayout container, View targetView, ActionListener listener, AdHolder adHolder) {
        this.context = context;
        this.offer = offer;
        this.adConfig = adConfig;
        this.container = container;
        this.targetView = targetView;
        this.mode = mode;
        this.listener = listener;
        this.adHolder = adHolder;
        this.style = config.style;
        this.duration = config.duration;
        this.remainingTime = config.remainingTime;
        this.tag = config.tag;
        this.position = config.position;
        this.kind = config.kind;
        this.pauseTask = new PauseTask(this, mode);
    }

    /**
     * Builds RelativeLayout params for a guide type.
     */
    public final LayoutParams createLayoutParams(int type) {
        LayoutParams params;
        // Types 1, 2 and 6 to 10 fill the parent. Types 11, 12 and any unlisted type wrap their
        // content with no rules. Types 3, 4, 5 and 13 set extra rules, and types 4 and 5 depend on
        // mode and position.
        switch(type) {
            case 1:
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                break;
            case 2:
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                break;
            case 3:
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            case 4:
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Type 4 is centred unless mode is not 2 and position is 1. For example, mode 1
                // with position 1 sits at the bottom 290 dp up, while mode 2 with position 1 is
                // centred.
                if (this.mode == 2 || this.position != 1) {
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    break;
                }

                // This branch and type 5 read the container's context, so they need a non-null
                // container.
                params.setMargins(0, 0, 0, DensityUtil.dpToPx(this.container.getContext(), 290.0F));
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case 5:
                // In mode 2, type 5 is a full-width bar 48 dp tall with 36 dp side margins,
                // centred in the parent.
                if (this.mode == 2) {
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this.container.getContext(), 48.0F));
                    params.setMargins(DensityUtil.dpToPx(this.container.getContext(), 36.0F), 0, DensityUtil.dpToPx(this.container.getContext(), 36.0F), 0);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    break;
                }

                params = new LayoutParams(DensityUtil.dpToPx(this.container.getContext(), 300.0F), DensityUtil.dpToPx(this.container.getContext(), 48.0F));
                // Outside mode 2, type 5 is a 300 by 48 dp bar at the bottom. Position 2 puts it
                // at the right, 24 dp in and 96 dp up. Any other position centres it horizontally,
                // 290 dp up.
                if (this.position == 2) {
                    params.setMargins(0, 0, DensityUtil.dpToPx(this.container.getContext(), 24.0F), DensityUtil.dpToPx(this.container.getContext(), 96.0F));
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    params.setMargins(0, 0, 0, DensityUtil.dpToPx(this.container.getContext(), 290.0F));
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                }

                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case 6:
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                break;
            case 7:
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                break;
            case 8:
            case 9:
            case 10:
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                break;
            case 11:
            case 12:
            default:
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                break;
            case 13:
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Type 13 is full width. In modes 1 to 3 it is pinned to the bottom. In other
                // modes it gets no rule and so sits at the parent's top.
                if (this.mode == 3 || this.mode == 2 || this.mode == 1) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
        }

        return params;
    }

    /**
     * Stops a running guide and keeps its remaining time so it can be resumed later.
     */
    public final void pause() {
        if (this.running) {
            this.running = false;
            if (this.remainingTime > 0L) {
                // For example, 5000 ms remaining, started at 10000 and paused at 12000, leaves
                // 3000. If more time has passed than remained, the value is clamped to 0.
                this.remainingTime = Math.max(this.remainingTime - (SystemClock.elapsedRealtime() - this.startTime), 0L);
            }

            // While paused, the task stays off the handler and will not run until something posts
            // it again.
            MainHandlerHolder.getInstance().handler.removeCallbacks(this.pauseTask);
            if (this.guideView != null) {
                this.guideView.pauseAnimPlay();
            }
        }

    }
}
