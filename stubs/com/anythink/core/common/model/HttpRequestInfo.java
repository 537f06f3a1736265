// Stand-in for the AnyThink SDK's raw request record, which the app does not carry.
package com.anythink.core.common.model;

public class HttpRequestInfo {
    public int methodType;
    public String url;
    public String headers;
}
