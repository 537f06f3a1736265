// Stand-in for the belrenor SDK's HTTP response, not carried in this app.
package com.belrenor.response;

public final class NetResponse {
    public NetResponseBody body;

    public NetResponse(NetResponseBody body) {
        this.body = body;
    }

    public NetResponseBody getBody() {
        return body;
    }
}
