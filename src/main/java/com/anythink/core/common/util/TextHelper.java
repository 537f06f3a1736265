package com.anythink.core.common.util;

import android.net.Uri;
import android.text.TextUtils;

public final class TextHelper {

    /**
     * The host of an address, e.g. "a.example" for "https://a.example/x"; "" when there is none.
     */
    public static String extractDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Uri.parse does not validate; text without a scheme, such as "a.example/x", has no host
        // and gives "".
        String host = Uri.parse(url).getHost();
        return host != null ? host : "";
    }
}
