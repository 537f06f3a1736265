// Stand-in for the belrenor SDK's url opener: hands the url to the system browser.
package com.belrenor.util;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.belrenor.sdk.core.SDKContext;

public final class UrlOpener {
    public static void open(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SDKContext.getInstance().getContext().startActivity(intent);
        } catch (Throwable t) {
            Log.w("UrlOpener", "cannot open " + url, t);
        }
    }
}
