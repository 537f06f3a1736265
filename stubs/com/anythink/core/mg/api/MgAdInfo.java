// Stand-in for the AnyThink SDK's mediation group ad record, which the app does not carry: its USD eCPM.
package com.anythink.core.mg.api;

public class MgAdInfo {
    public double usdEcpm;

    public double getUSDEcpm() {
        return usdEcpm;
    }

    public static boolean isMgAdInfoValid(MgAdInfo info) {
        return info != null && info.usdEcpm > 0;
    }
}
