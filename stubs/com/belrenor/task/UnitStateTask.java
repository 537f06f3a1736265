// Stand-in for the belrenor SDK's unit-state update, not carried in this app: counts one update.
package com.belrenor.task;

import android.content.Context;

public final class UnitStateTask implements Runnable {
    public final UnitStateManager manager;
    public final String unitId;

    public UnitStateTask(UnitStateManager manager, Context context, String unitId) {
        this.manager = manager;
        this.unitId = unitId;
    }

    @Override
    public void run() {
        manager.updates.merge(unitId, 1, Integer::sum);
    }
}
