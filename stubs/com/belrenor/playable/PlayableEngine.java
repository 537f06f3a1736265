// Stand-in for the belrenor SDK's playable-ad engine, not carried in this app (the playable
// runtime is not rebuilt): whether it runs, its timer and its pending events.
package com.belrenor.playable;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.belrenor.adlayer.ActionListener;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class PlayableEngine {
    public Timer timer;
    public final List<Object> pendingEvents = new ArrayList<>();
    public HashMap eventData;
    public boolean running;

    public PlayableEngine(Context context, AdOffer ad, PlacementInfo placement, int adType, RelativeLayout layout, View view, ActionListener listener) {
    }

    public void start() {
        running = true;
    }

    public void release() {
        running = false;
    }
}
