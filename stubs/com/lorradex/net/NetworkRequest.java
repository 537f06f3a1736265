// Stand-in for the lorradex network stack's request: only the timing that FirstFrameTimer reads.
package com.lorradex.net;

public class NetworkRequest {
    public HttpTimeInfo httpTime;

    public HttpTimeInfo getHttpTime() {
        return this.httpTime;
    }
}
