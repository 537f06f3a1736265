// Stand-in for the AnyThink SDK's mediation group preload hub, which the app does not carry: holds
// the group's ad info and tells the registered callbacks once, when the group answers (deliver) or
// when the countdown ends, whichever comes first.
package com.anythink.core.mg.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MgPreLoadCallbackRegister {
    private MgAdInfo mgAdInfo;
    private final List<MgPreLoadCallback> callbacks = new ArrayList<>();

    public synchronized MgAdInfo getMgAdInfo() {
        return mgAdInfo;
    }

    public synchronized void registerPreLoadCallback(MgPreLoadCallback callback) {
        callbacks.add(callback);
    }

    public void startTimeoutCountDown(long timeoutMs) {
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                deliver(getMgAdInfo(), false);
            }
        }, Math.max(0, timeoutMs));
    }

    public void deliver(MgAdInfo adInfo, boolean isCacheResult) {
        List<MgPreLoadCallback> told;
        synchronized (this) {
            mgAdInfo = adInfo;
            told = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (MgPreLoadCallback callback : told) {
            callback.onMgAdInfo(adInfo, isCacheResult);
        }
    }
}
