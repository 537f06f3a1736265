// Stand-in for the AnyThink SDK's response record (net.core), built by the transports.
package com.anythink.core.common.net.core;

import java.util.List;
import java.util.Map;

public class NetResponse {
    public NetRequest request;
    public Throwable error;
    public int code;
    public String message;
    public Map<String, List<String>> headers;
    public NetResponseBody body;

    public static final class NetResponseBuilder {
        private final NetResponse response = new NetResponse();

        public NetResponseBuilder request(NetRequest request) {
            response.request = request;
            return this;
        }

        public NetResponseBuilder error(Throwable error) {
            response.error = error;
            return this;
        }

        public NetResponseBuilder code(int code) {
            response.code = code;
            return this;
        }

        public NetResponseBuilder message(String message) {
            response.message = message;
            return this;
        }

        public NetResponseBuilder headers(Map<String, List<String>> headers) {
            response.headers = headers;
            return this;
        }

        public NetResponseBuilder body(NetResponseBody body) {
            response.body = body;
            return this;
        }

        public NetResponse build() {
            return response;
        }
    }
}
