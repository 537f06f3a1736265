// Stand-in for the AnyThink SDK's DNS hook (net.core): resolves a host name.
package com.anythink.core.common.net.core;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface NetDns {
    List<InetAddress> lookup(String host) throws UnknownHostException;
}
