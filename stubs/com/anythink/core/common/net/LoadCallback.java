// Stand-in for the AnyThink SDK's request callback (common.net), which the app does not carry.
package com.anythink.core.common.net;

import com.anythink.core.api.AdError;

public interface LoadCallback {
    void onLoadStart(int requestType);

    void onLoadFinish(int requestType, Object result);

    void onLoadError(int requestType, String message, AdError error);

    void onLoadCanceled(int requestType);
}
