// Stand-in for the AnyThink SDK's shared load callback, which the app does not carry.
package com.anythink.core.common.shared;

import com.anythink.core.api.AdError;

public interface SharedLoadListener {
    void onSuccess(String loadId, SharedPlacementItem item);

    void onComplete(String loadId, SharedPlacementItem item);

    void onError(String loadId, SharedPlacementItem item, AdError error);
}
