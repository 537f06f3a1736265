// Stand-in for the AnyThink SDK's load entry request, which the app does not carry: the app
// strategy request to the main domain, for the SDK's context.
package com.anythink.core.common.net;

import com.anythink.core.common.d.SdkManager;

public class RequestSender {
    public void send(int type, LoadCallback callback) {
        new DirectLoader(SdkManager.getInstance().getContext(), null).load(type, callback);
    }
}
