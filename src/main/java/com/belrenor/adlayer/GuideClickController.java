/*
 * Shows a full-size guide view over the layout and reports taps on it to the listener. setup
 * builds the view and its click listener, then onEvent attaches it: on 103 for adType 1, only
 * after 107 or 108 set readyToShow and before 113 sets finished; on 116 or 106 for adType 3,
 * depending on whether AdUtils.isEndcardAd holds for the ad. Event 113 hides the view and sets
 * finished.
 */
package com.belrenor.adlayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenor.adtouch.AdUtils;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.sdk.basead.ui.GuideToClickView;
import com.belrenor.widget.ViewUtils;

import java.util.HashMap;

/**
 * 引导点击UI显示逻辑
 */
public final class GuideClickController extends BaseAdController {
    /**
     * Set by event 113; once true, the 103 branch stops attaching the guide.
     */
    public boolean finished = false;
    public boolean readyToShow = false;
    public GuideToClickView guideView;

    /**
     * @param eventType 事件
     * @param data 传递的数据
     */
    @Override
    public final void onEvent(int eventType, HashMap data) {
        switch (eventType) {
            case 103:
                // A missing key or a non-Boolean value counts as false, so the guide can still be
                // shown.
                Object endcardImproveFlag = data.get("key_has_endcard_improve");
                if (
                    (endcardImproveFlag != null && endcardImproveFlag instanceof Boolean) && (boolean) endcardImproveFlag
                ) {
                    // 有结束页增广，结束页的引导点击交由结束页自己显示
                } else if (adType == 1 && !finished && readyToShow && null != guideView && null != layout) {
                    // 只有未结束且已准备好时才显示guide
                    ViewUtils.removeFromParent(guideView);
                    // The guide covers the whole layout.
                    layout.addView(guideView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                }
                break;
            case 116:
                // Events 116 and 106 split adType 3 ads: 116 shows the guide only for non-endcard
                // ads, 106 only for endcard ads, and neither checks finished or readyToShow.
                if (adType == 3 && !AdUtils.isEndcardAd(ad) && null != layout && null != guideView) {
                    ViewUtils.removeFromParent(guideView);
                    layout.addView(guideView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                }
                break;
            case 106:
                if (adType == 3 && AdUtils.isEndcardAd(ad) && null != layout && null != guideView) {
                    ViewUtils.removeFromParent(guideView);
                    layout.addView(guideView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                }
                break;
            case 107:
            case 108:
                readyToShow = true;
                break;
            case 113:
                // 后续不再显示
                finished = true;
                if (null != guideView) {
                    // This only hides the view; a later 116 or 106 re-attaches it, but it stays
                    // GONE because visibility is never reset.
                    guideView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final void setup(Context context, AdOffer ad, PlacementInfo adSpec, ViewGroup container, RelativeLayout layout, View view, int adType, ActionListener listener) {
        super.setup(context, ad, adSpec, container, layout, view, adType, listener);
        // The view is built from this.context, which super.setup has just stored, so the super
        // call must come first.
        guideView = new GuideToClickView(this.context);
        guideView.setOnClickListener(new GuideClickListener(this));
    }

}
