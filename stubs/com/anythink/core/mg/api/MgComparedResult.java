// Stand-in for the AnyThink SDK's mediation group compare result, which the app does not carry:
// the group wins when its valid eCPM is above the source's.
package com.anythink.core.mg.api;

import com.anythink.core.common.model.AdSourceInfo;
import com.anythink.core.common.utils.EcpmUtils;

public class MgComparedResult {
    private MgAdInfo mgAdInfo;
    private boolean mgWin;
    public long waitMs;
    public boolean fromCache;

    public static MgComparedResult create() {
        return new MgComparedResult();
    }

    public static MgComparedResult create(AdSourceInfo source, MgAdInfo mgAdInfo, long waitMs, boolean fromCache) {
        MgComparedResult result = new MgComparedResult();
        result.mgAdInfo = mgAdInfo;
        result.mgWin = MgAdInfo.isMgAdInfoValid(mgAdInfo) && mgAdInfo.getUSDEcpm() > EcpmUtils.getEcpm(source);
        result.waitMs = waitMs;
        result.fromCache = fromCache;
        return result;
    }

    public boolean isMgWin() {
        return mgWin;
    }

    public MgAdInfo getMgAdInfo() {
        return mgAdInfo;
    }
}
