// Stand-in for the belrenor SDK's finger guide view, not carried in this app: only the members that com.belrenor.guideclick.FingerClickListener and FingerViewModeTask use.
package com.belrenor.sdk.basead.ui.guidetoclickv2;

import android.content.Context;

public abstract class FingerG2CV2View extends BaseG2CV2View {
    public FingerG2CV2View(Context context) {
        super(context);
    }

    public abstract void setFingerViewMode(int mode);
}
