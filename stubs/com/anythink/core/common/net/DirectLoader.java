// Stand-in for the AnyThink SDK's direct strategy load, which the app does not carry: one app
// strategy request to the main domain, without a backup stage.
package com.anythink.core.common.net;

import android.content.Context;

import com.anythink.core.common.DomainProvider;
import com.anythink.core.common.entity.AdRequestConfig;

public class DirectLoader {
    private final Context context;
    private final AdRequestConfig info;

    public DirectLoader(Context context, AdRequestConfig info) {
        this.context = context;
        this.info = info;
    }

    public void load(int type, LoadCallback callback) {
        new RequestReporter(context, info).setDomain(DomainProvider.getDomain(true)).execute(type, callback);
    }
}
