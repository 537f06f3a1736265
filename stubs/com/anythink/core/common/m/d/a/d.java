// Stand-in for an internal dispatcher of the AnyThink SDK, not carried in this app: hands the
// request to its callback, as app.tasks.DispatchRunnable (mode 1) asks.
package com.anythink.core.common.m.d.a;

import com.anythink.core.common.m.d.f;

public class d {
    public static void a(d dispatcher, f request, f.a callback) {
        if (callback != null) {
            callback.a(request);
        }
    }
}
