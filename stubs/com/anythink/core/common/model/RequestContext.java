// Stand-in for the AnyThink SDK's load context, which the app does not carry: its request settings
// and the mediation group preload they name.
package com.anythink.core.common.model;

import com.anythink.core.mg.api.MgPreLoadAdRequest;

public class RequestContext {
    public RequestConfig requestConfig;

    public RequestConfig getRequestConfig() {
        return requestConfig;
    }

    public static class RequestConfig {
        public MgPreLoadAdRequest preLoadInfo;

        public MgPreLoadAdRequest getPreLoadInfo() {
            return preLoadInfo;
        }
    }
}
