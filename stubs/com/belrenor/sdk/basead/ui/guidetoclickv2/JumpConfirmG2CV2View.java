// Stand-in for the belrenor SDK's guide-to-click view, not carried in this app: only the members that its com.belrenor.guideclick click listener use.
package com.belrenor.sdk.basead.ui.guidetoclickv2;

import android.content.Context;

public abstract class JumpConfirmG2CV2View extends BaseG2CV2View {
    public JumpConfirmG2CV2View(Context context) {
        super(context);
    }
}
