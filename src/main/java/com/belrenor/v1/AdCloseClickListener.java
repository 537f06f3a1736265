/*
 * Forwards a click on a media ad view's close control to the ad template's onAdClosed, reaching
 * the template through the view's ad holder.
 */
package com.belrenor.v1;

import android.view.View;

import com.belrenor.ad.AdTemplate;
import com.belrenor.basead.render.AdHolder;
import com.belrenor.basead.render.AdHolderImpl;
import com.belrenor.sdk.basead.ui.BaseMediaATView;

public final class AdCloseClickListener implements View.OnClickListener {

    public final BaseMediaATView view;

    public AdCloseClickListener(BaseMediaATView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        AdHolder holder = view.adHolder;
        if (holder == null) {
            return;
        }
        // The cast requires the holder to be an AdHolderImpl; any other holder type throws
        // ClassCastException.
        AdTemplate template = ((AdHolderImpl) holder).delegate.adTemplate;
        if (template != null) {
            template.onAdClosed();
        }
    }
}
