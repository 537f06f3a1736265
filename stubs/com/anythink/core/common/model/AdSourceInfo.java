// Stand-in for the AnyThink SDK's ad source record, which the app does not carry: its eCPM.
package com.anythink.core.common.model;

public class AdSourceInfo {
    public double ecpm;
}
