// Stand-in for the AnyThink SDK's eCPM helper, which the app does not carry: a source's eCPM, 0 without one.
package com.anythink.core.common.utils;

import com.anythink.core.common.model.AdSourceInfo;

public final class EcpmUtils {
    public static double getEcpm(AdSourceInfo info) {
        return info != null ? info.ecpm : 0;
    }
}
