// Stand-in for the lorradex network stack's HTTP timing of one request.
package com.lorradex.net;

public class HttpTimeInfo {
    public long startRequestTime;
    public long firstFrameTime;

    public long getStartRequestTime() {
        return this.startRequestTime;
    }

    public long getFirstFrameTime() {
        return this.firstFrameTime;
    }
}
