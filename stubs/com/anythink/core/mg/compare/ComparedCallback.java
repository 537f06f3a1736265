// Stand-in for the AnyThink SDK's compare callback, which the app does not carry.
package com.anythink.core.mg.compare;

import com.anythink.core.mg.api.MgComparedResult;

public interface ComparedCallback {
    void onCompared(MgComparedResult result);
}
