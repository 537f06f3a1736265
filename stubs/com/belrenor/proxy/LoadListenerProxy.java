// Stand-in for the mediation side's load listener of the belrenor SDK, not carried in this app: it
// keeps the outcome it was told.
package com.belrenor.proxy;

import com.belrenor.error.ErrorInfo;
import com.belrenor.listener.AdLoadListener;

public class LoadListenerProxy implements AdLoadListener {
    public ErrorInfo error;
    public boolean dataLoaded;
    public boolean cacheLoaded;

    @Override
    public void onAdLoadFailed(ErrorInfo error) {
        this.error = error;
    }

    @Override
    public void onAdDataLoaded() {
        dataLoaded = true;
    }

    @Override
    public void onAdCacheLoaded() {
        cacheLoaded = true;
    }
}
