// Stand-in for the belrenor SDK's base ad view, not carried in this app: a layout that is destroyed
// once, and whether a deep-reward listener was registered on it.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class BaseATView extends RelativeLayout {
    public boolean destroyed;
    public boolean rvDeepRewardListenerRegistered;

    public BaseATView(Context context) {
        super(context);
    }

    public void destroy() {
        destroyed = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
    }

    public boolean isRvDeepRewardListenerRegistered() {
        return rvDeepRewardListenerRegistered;
    }
}
