// Stand-in for the AnyThink SDK's request record (net.core): what a transport sends.
package com.anythink.core.common.net.core;

import java.util.Map;

public class NetRequest {
    public String url;
    public String method;
    public String contentType;
    public Map<String, String> headers;
    public byte[] body;
}
