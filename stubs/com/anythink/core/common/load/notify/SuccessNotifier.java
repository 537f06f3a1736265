// Stand-in for the AnyThink SDK's success notice, which the app does not carry: tells the callback
// at once that the load finished, with no data.
package com.anythink.core.common.load.notify;

import com.anythink.core.common.net.LoadCallback;

public class SuccessNotifier {
    public void notifyCallback(LoadCallback callback) {
        callback.onLoadFinish(0, null);
    }
}
