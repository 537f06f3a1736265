// Stand-in for the AnyThink SDK's transport settings (net.core): timeouts and an optional DNS.
package com.anythink.core.common.net.core;

import java.util.concurrent.TimeUnit;

public class NetClientConfig {
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
    public TimeUnit connectTimeoutUnit = TimeUnit.MILLISECONDS;
    public TimeUnit readTimeoutUnit = TimeUnit.MILLISECONDS;
    public TimeUnit writeTimeoutUnit = TimeUnit.MILLISECONDS;
    public NetDns dns;
}
