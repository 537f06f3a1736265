package com.anythink.core.common.inner.ui.thirdparty;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The container that a third-party network's banner is laid out in.
 */
public class ThirdPartyBannerATView extends RelativeLayout {

    /**
     * Only this constructor exists, so the view cannot be inflated from XML.
     */
    public ThirdPartyBannerATView(Context context) {
        super(context);
    }
}
