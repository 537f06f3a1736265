// Stand-in for the belrenor SDK's ad slot, not carried in this app.
package com.belrenor.slot;

public class SlotInfo {
    public String unitId;
}
