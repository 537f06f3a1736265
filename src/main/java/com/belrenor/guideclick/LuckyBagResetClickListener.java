/*
 * Resets the lucky bag view on click by removing all of its children and then building them again
 * with initViews.
 */
package com.belrenor.guideclick;

import android.view.View;

import com.belrenor.sdk.basead.ui.guidetoclickv2.LuckyBagG2CV2View;

public final class LuckyBagResetClickListener implements View.OnClickListener {
    public final LuckyBagG2CV2View luckyBagView;

    public LuckyBagResetClickListener(LuckyBagG2CV2View luckyBagView) {
        this.luckyBagView = luckyBagView;
    }

    @Override
    public final void onClick(View view) {
        // Children are cleared before initViews, so the rebuilt views do not stack on top of the
        // old ones.
        this.luckyBagView.removeAllViews();
        this.luckyBagView.initViews();
    }
}
