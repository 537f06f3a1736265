// Stand-in for the belrenor SDK's ad layer BubbleController, not carried in this app: it keeps the events
// its ad view hands it (the layer's UI is not rebuilt).
package com.belrenor.adlayer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BubbleController extends BaseAdController {
    public final List<Integer> events = new CopyOnWriteArrayList<>();

    @Override
    public void onEvent(int eventType, HashMap data) {
        events.add(eventType);
    }
}
