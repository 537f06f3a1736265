// Stand-in for the AnyThink SDK's CDN domain store, which the app does not carry: the CDN is not
// rebuilt, so loadDomains answers with the domains last saved (none at first).
package com.anythink.core.common.domain;

import android.net.Uri;
import android.text.TextUtils;

public final class DomainCacheManager {
    private static final DomainCacheManager instance = new DomainCacheManager();
    private volatile String mainDomain;
    private volatile String backupDomain;

    public static DomainCacheManager getInstance() {
        return instance;
    }

    public void loadDomains(DomainListener listener) {
        listener.onDomainsLoaded(mainDomain, backupDomain);
    }

    public void saveDomains(String main, String backup, String oldMain, boolean fromCdn, String extra) {
        mainDomain = main;
        backupDomain = backup;
    }

    /** The url with its host swapped for the saved main domain, if one is saved. */
    public String resolveUrl(String url) {
        return resolveDomain(url, mainDomain);
    }

    /** The current address with its host swapped for the fetched host; the current one when none was fetched. */
    public static String resolveDomain(String current, String fetchedHost) {
        if (TextUtils.isEmpty(current) || TextUtils.isEmpty(fetchedHost)) {
            return current;
        }
        Uri uri = Uri.parse(current);
        String authority = uri.getPort() > 0 ? fetchedHost + ":" + uri.getPort() : fetchedHost;
        return uri.buildUpon().encodedAuthority(authority).build().toString();
    }
}
