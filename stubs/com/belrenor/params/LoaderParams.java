// Stand-in for the belrenor SDK's loader parameters, not carried in this app.
package com.belrenor.params;

import com.belrenor.slot.SlotDetail;

public final class LoaderParams {
    public SlotDetail slot;
}
