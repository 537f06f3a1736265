// Stand-in for the AnyThink SDK's kill switch, which the app does not carry: a setting, off unless set.
package com.anythink.core.common.control;

public final class BlockChecker {
    public static volatile boolean blocked;

    public static boolean isBlocked() {
        return blocked;
    }
}
