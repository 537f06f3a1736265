// Stand-in for the AnyThink SDK's placement ad cache (mediation manager), which the app does not
// carry; the ad service is not rebuilt: it holds the ads loaded for one placement and format, and
// the local extras set on it.
package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.common.entity.AdCacheInfo;
import com.anythink.core.common.entity.CacheQueryParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlacementAdManager {
    public final List<AdCacheInfo> ads = new ArrayList<>();
    public Map<String, Object> localExtra;

    public static PlacementAdManager obtain(Context context, String unitId, String adType) {
        return PlacementAdManagerRegistry.getInstance().obtain(unitId, adType);
    }

    public synchronized void setLocalExtra(Map<String, Object> extra) {
        localExtra = extra;
    }

    public synchronized List<ATAdInfo> getValidAdInfos(Context context, Object filter) {
        List<ATAdInfo> infos = new ArrayList<>();
        for (int i = 0; i < ads.size(); i++) {
            infos.add(new ATAdInfo());
        }
        return infos;
    }

    public synchronized AdCacheInfo getBestAdCache(Context context, boolean show, boolean check, CacheQueryParams params) {
        AdCacheInfo best = null;
        for (AdCacheInfo ad : ads) {
            if (best == null || ad.getEcpm() > best.getEcpm()) {
                best = ad;
            }
        }
        return best;
    }
}
