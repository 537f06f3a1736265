// Stand-in for the AnyThink SDK's callback base (common.net): start and cancel need no answer.
package com.anythink.core.common.net;

public abstract class BaseLoadCallback implements LoadCallback {
    @Override
    public void onLoadStart(int requestType) {
    }

    @Override
    public void onLoadCanceled(int requestType) {
    }
}
