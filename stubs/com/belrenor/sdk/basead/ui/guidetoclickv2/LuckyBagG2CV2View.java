// Stand-in for the belrenor SDK's lucky bag guide view, not carried in this app: only the members that the LuckyBag guideclick listeners use.
package com.belrenor.sdk.basead.ui.guidetoclickv2;

import android.content.Context;
import android.widget.ImageView;

public abstract class LuckyBagG2CV2View extends BaseG2CV2View {
    public ImageView imageView;

    public LuckyBagG2CV2View(Context context) {
        super(context);
    }

    public abstract void openBag();

    public abstract void initViews();
}
