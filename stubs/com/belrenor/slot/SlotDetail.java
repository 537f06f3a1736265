// Stand-in for the belrenor SDK's ad slot details, not carried in this app.
package com.belrenor.slot;

public class SlotDetail extends SlotInfo {
}
