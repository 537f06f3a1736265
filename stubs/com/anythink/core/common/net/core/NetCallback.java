// Stand-in for the AnyThink SDK's transport callback (net.core): told the response of a queued call.
package com.anythink.core.common.net.core;

public interface NetCallback {
    void onResponse(NetResponse response);
}
