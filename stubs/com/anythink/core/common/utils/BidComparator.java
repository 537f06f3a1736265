// Stand-in for the AnyThink SDK's bid ordering, which the app does not carry: the higher price comes first (-1).
package com.anythink.core.common.utils;

import com.anythink.core.common.entity.BidInfo;

public final class BidComparator {
    public static int compare(BidInfo first, BidInfo second) {
        return Double.compare(second.price, first.price);
    }
}
