// Stand-in for the belrenor SDK's gyroscope ad layer, not carried in this app: it keeps the events
// its ad view hands it.
package com.belrenor.sensor;

import com.belrenor.adlayer.BaseAdController;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GyroController extends BaseAdController {
    public final List<Integer> events = new CopyOnWriteArrayList<>();

    @Override
    public void onEvent(int eventType, HashMap data) {
        events.add(eventType);
    }
}
