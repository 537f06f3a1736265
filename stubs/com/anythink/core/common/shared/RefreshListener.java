// Stand-in for the AnyThink SDK's refresh callback, which the app does not carry.
package com.anythink.core.common.shared;

public interface RefreshListener {
    void onRefresh(int type, SharedPlacementItem item);
}
