/*
 * Runnable that decides, once the container has been measured, whether to show a guide view. When
 * the container is too small and an ad holder exists, it notifies a NativeAdEventListener stored
 * in the holder's extras with event 2. It then pauses the holder's guide controller, releases the
 * holder state, clears its event queue, and leaves the view hidden. In every other case, including
 * a null container or a null ad holder, the view is made visible.
 */
package com.belrenor.guideclick;

import android.view.View;

import com.belrenor.sdk.basead.ui.guidetoclickv2.BaseG2CV2View;
import com.belrenor.nativead.NativeAdEventListener;
import com.belrenor.util.DensityUtil;

public final class ViewVisibilityTask implements Runnable {
    public final GuideViewController controller;
    /**
     * Guide mode that selects the size limits. Mode 11 has its own pair of limits, and every other
     * value shares the other pair.
     */
    public final int mode;
    public final View view;

    public ViewVisibilityTask(GuideViewController controller, int mode, BaseG2CV2View view) {
        this.controller = controller;
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        // When the container is too small for the guide view, report it and tear the ad state down instead of showing it
        if (this.mode != 11) {
            // Other modes need at least 100 dp high and 200 dp wide.
            if (this.controller.container != null && (this.controller.container.getMeasuredHeight() < DensityUtil.dpToPx(this.controller.container.getContext(), 100) || this.controller.container.getMeasuredWidth() < DensityUtil.dpToPx(this.controller.container.getContext(), 200))) {
                // Without an ad holder, a container that is too small still falls through to
                // making the view visible.
                if (this.controller.adHolder != null) {
                    // The cast assumes the holder is a ViewAdHolder, so any other AdHolder type
                    // throws ClassCastException here.
                    ViewAdHolder holder = (ViewAdHolder)this.controller.adHolder;
                    if (holder.state.extras != null) {
                        // Looked up by the key native_ad_event_listener. A missing entry, or a
                        // value of another type, is skipped without an event.
                        Object eventListener = holder.state.extras.get("native_ad_event_listener");
                        if (eventListener != null && eventListener instanceof NativeAdEventListener) {
                            ((NativeAdEventListener)eventListener).onEvent(2);
                        }
                    }

                    // The guide is paused before the state is released and the queue is cleared.
                    if (holder.state.guideController != null) {
                        holder.state.guideController.pause();
                    }

                    holder.state.release();
                    if (holder.state.eventQueue != null) {
                        holder.state.eventQueue.clear();
                    }

                    // Returning here skips the final line, so the view keeps whatever visibility
                    // it already had.
                    return;
                }
            }
        } else if (this.controller.container != null && (this.controller.container.getMeasuredHeight() < DensityUtil.dpToPx(this.controller.container.getContext(), 180) || this.controller.container.getMeasuredWidth() < DensityUtil.dpToPx(this.controller.container.getContext(), 50))) {
            // Mode 11 has a taller but narrower minimum of 180 dp high and 50 dp wide. For
            // example, a container 200 dp high and 40 dp wide fails on width and takes this
            // branch.
            if (this.controller.adHolder != null) {
                ViewAdHolder holder = (ViewAdHolder)this.controller.adHolder;
                if (holder.state.extras != null) {
                    Object eventListener = holder.state.extras.get("native_ad_event_listener");
                    if (eventListener != null && eventListener instanceof NativeAdEventListener) {
                        ((NativeAdEventListener)eventListener).onEvent(2);
                    }
                }

                if (holder.state.guideController != null) {
                    holder.state.guideController.pause();
                }

                holder.state.release();
                if (holder.state.eventQueue != null) {
                    holder.state.eventQueue.clear();
                }

                return;
            }
        }

        // Reached when the container is large enough, when there is no container, or when there is
        // no ad holder.
        this.view.setVisibility(View.VISIBLE);
    }
}
