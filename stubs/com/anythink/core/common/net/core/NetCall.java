// Stand-in for the AnyThink SDK's transport contract (net.core), which the app does not carry:
// one call per request, run blocking or queued, with the client settings it was made with.
package com.anythink.core.common.net.core;

public abstract class NetCall {
    protected final NetClientConfig config;

    public NetCall(NetClientConfig config) {
        this.config = config;
    }

    public abstract NetResponse execute(NetRequest request);

    public abstract void enqueue(NetRequest request, NetCallback callback);

    public abstract void cancel();
}
