// Stand-in for the belrenor SDK's wave image view, not carried in this app: only the members that com.belrenor.v1.WaveAnimUpdateListener use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.ImageView;

import com.belrenor.v1.WaveAnimParams;

public class WaveAnimImageView extends ImageView {
    public WaveAnimParams waveAnimParams;

    public WaveAnimImageView(Context context) {
        super(context);
    }

    public void setWaveAnimParams(WaveAnimParams params) {
        this.waveAnimParams = params;
        invalidate();
    }
}
