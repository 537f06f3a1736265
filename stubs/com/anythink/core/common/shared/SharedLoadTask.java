// Stand-in for the AnyThink SDK's shared placement ad load, which the app does not carry; the ad
// service is not rebuilt: a load puts one ad into the placement's cache, unless the placement is
// listed as having no fill, and tells the listener once.
package com.anythink.core.common.shared;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.PlacementAdManager;
import com.anythink.core.common.entity.AdCacheInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class SharedLoadTask {
    public static final Set<String> noFill = Collections.synchronizedSet(new HashSet<>());
    private final String placementId;
    private final String requestId = UUID.randomUUID().toString();
    private int loadType;
    private volatile boolean completed;

    public SharedLoadTask(String placementId) {
        this.placementId = placementId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getLoadType() {
        return loadType;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void start(Context context, SharedPlacementItem item, int type, SharedLoadRequest request, SharedLoadListener listener) {
        loadType = type;
        completed = true;
        if (noFill.contains(placementId)) {
            listener.onError(requestId, item, new AdError("", "no fill"));
            return;
        }
        PlacementAdManager manager = PlacementAdManager.obtain(context, placementId, String.valueOf(item.format));
        synchronized (manager) {
            manager.ads.add(new AdCacheInfo());
        }
        listener.onSuccess(requestId, item);
    }
}
