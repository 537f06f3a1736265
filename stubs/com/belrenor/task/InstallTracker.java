// Stand-in for the belrenor SDK's install attribution, not carried in this app (the attribution
// service is not rebuilt): the offers whose install is watched and those reported installed.
package com.belrenor.task;

import com.belrenor.basead.model.AdOffer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InstallTracker {
    private static final InstallTracker instance = new InstallTracker();
    public final List<AdOffer> watched = new CopyOnWriteArrayList<>();
    public final List<AdOffer> reported = new CopyOnWriteArrayList<>();

    public static InstallTracker getInstance() {
        return instance;
    }
}
