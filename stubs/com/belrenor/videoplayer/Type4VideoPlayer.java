// Stand-in for the belrenor SDK's layer video player of video type 4, not carried in this app.
package com.belrenor.videoplayer;

import android.content.Context;
import android.view.ViewGroup;

import com.belrenor.adlayer.ActionListener;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;

public class Type4VideoPlayer extends VideoPlayer {
    public Type4VideoPlayer(Context context, AdOffer ad, PlacementInfo placement, ActionListener listener, int adType, ViewGroup container) {
        super(context, ad, placement, listener, adType, container);
    }
}
