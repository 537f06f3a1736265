// Stand-in for the AnyThink SDK's CDN domain callback, which the app does not carry.
package com.anythink.core.common.domain;

public interface DomainListener {
    void onDomainsLoaded(String mainDomain, String backupDomain);
}
