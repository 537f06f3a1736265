// Stand-in for the belrenor SDK's chop guide view, not carried in this app: only the members that the ChopOnce guideclick listeners use.
package com.belrenor.sdk.basead.ui.guidetoclickv2;

import android.content.Context;
import android.widget.ImageView;

public abstract class ChopOnceG2CV2View extends BaseG2CV2View {
    public ImageView imageView;

    public ChopOnceG2CV2View(Context context) {
        super(context);
    }

    public abstract void chop();
}
