// Stand-in for the AnyThink SDK's public load request (com.anythink.core.api), which the app does not carry.
package com.anythink.core.api;

public class ATAdRequest {
    private String channelSource;

    public String getChannelSource() {
        return channelSource;
    }

    public static class Builder {
        private final ATAdRequest request = new ATAdRequest();

        public Builder setChannelSource(String channelSource) {
            request.channelSource = channelSource;
            return this;
        }

        public ATAdRequest build() {
            return request;
        }
    }
}
