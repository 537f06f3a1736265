// Stand-in for the belrenor SDK's full-orientation guide view, not carried in this app: only the members that the FullOrientation guideclick classes use.
package com.belrenor.sdk.basead.ui.guidetoclickv2;

import android.content.Context;
import android.view.View;

public abstract class FullOrientationG2CV2View extends BaseG2CV2View {
    public View animatedView;
    public int directionIndex;
    public float lastTouchX;
    public float lastTouchY;
    public float moveDistanceX;
    public float moveDistanceY;
    public float triggerDistance;

    public FullOrientationG2CV2View(Context context) {
        super(context);
    }

    public abstract void updateSize(int size);
}
