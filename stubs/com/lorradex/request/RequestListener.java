// Stand-in for the lorradex network stack's request listener, which com.lorradex.timing
// .FirstFrameTimer extends: only the callbacks it overrides.
package com.lorradex.request;

import com.lorradex.net.NetworkRequest;

public class RequestListener {
    public void onFinish() {
    }

    public void onResult(NetworkRequest networkRequest, Result result) {
    }

    public static class Result {
    }
}
