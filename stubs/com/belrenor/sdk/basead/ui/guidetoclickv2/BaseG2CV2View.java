// Stand-in for the belrenor SDK's guide-to-click view, not carried in this app: only the members that the com.belrenor.guideclick classes use.
package com.belrenor.sdk.basead.ui.guidetoclickv2;

import android.content.Context;
import android.widget.RelativeLayout;

import com.belrenor.adlayer.ActionListener;

public abstract class BaseG2CV2View extends RelativeLayout {
    public ActionListener actionListener;

    public BaseG2CV2View(Context context) {
        super(context);
    }

    public abstract void pauseAnimPlay();
}
