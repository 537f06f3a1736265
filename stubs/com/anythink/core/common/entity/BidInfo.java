// Stand-in for the AnyThink SDK's bid record, which the app does not carry: its price.
package com.anythink.core.common.entity;

public class BidInfo {
    public double price;
}
