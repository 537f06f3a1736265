// Stand-in for the belrenor SDK's layer video player, not carried in this app (playback is not
// rebuilt): whether it is shown, prepared or stopped, and the layout it shows in.
package com.belrenor.videoplayer;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenor.adlayer.ActionListener;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;

public class VideoPlayer {
    public final Context context;
    public final AdOffer ad;
    public boolean shown;
    public boolean prepared;
    public boolean stopped;
    public Object target;

    public VideoPlayer(Context context, AdOffer ad, PlacementInfo placement, ActionListener listener, int adType, ViewGroup container) {
        this.context = context;
        this.ad = ad;
    }

    public void show(RelativeLayout layout) {
        shown = true;
        target = layout;
    }

    public void prepare() {
        prepared = true;
    }

    public void stop() {
        stopped = true;
    }
}
