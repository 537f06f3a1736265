// Stand-in for the belrenor SDK's HTTP response body, not carried in this app.
package com.belrenor.response;

public final class NetResponseBody {
    public final String content;

    public NetResponseBody(String content) {
        this.content = content;
    }
}
