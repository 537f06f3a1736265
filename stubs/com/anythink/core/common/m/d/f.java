// Stand-in for an internal request record of the AnyThink SDK, not carried in this app; a is its
// callback, both only passed on by app.tasks.DispatchRunnable (mode 1).
package com.anythink.core.common.m.d;

public class f {
    public interface a {
        void a(f request);
    }
}
