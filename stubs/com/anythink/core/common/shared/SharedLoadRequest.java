// Stand-in for the AnyThink SDK's shared load request, which the app does not carry.
package com.anythink.core.common.shared;

import com.anythink.core.api.ATAdRequest;

public class SharedLoadRequest {
    private final ATAdRequest adRequest;

    public SharedLoadRequest(ATAdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public ATAdRequest getAdRequest() {
        return adRequest;
    }
}
