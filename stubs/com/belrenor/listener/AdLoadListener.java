// Stand-in for the belrenor SDK's load listener, not carried in this app.
package com.belrenor.listener;

import com.belrenor.error.ErrorInfo;

public interface AdLoadListener {
    void onAdLoadFailed(ErrorInfo error);

    void onAdDataLoaded();

    void onAdCacheLoaded();
}
