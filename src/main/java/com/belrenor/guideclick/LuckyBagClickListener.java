/*
 * Forwards every click on the view it is attached to into the lucky bag view's openBag. The
 * clicked view is ignored.
 */
package com.belrenor.guideclick;

import android.view.View;

import com.belrenor.sdk.basead.ui.guidetoclickv2.LuckyBagG2CV2View;

public final class LuckyBagClickListener implements View.OnClickListener {
    public final LuckyBagG2CV2View luckyBagView;

    public LuckyBagClickListener(LuckyBagG2CV2View luckyBagView) {
        this.luckyBagView = luckyBagView;
    }

    @Override
    public final void onClick(View view) {
        this.luckyBagView.openBag();
    }
}
