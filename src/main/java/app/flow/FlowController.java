package app.flow;

import android.content.SharedPreferences;

/**
 * The funnel's state machine over its FlowStore. The reward board counts five rewarded videos:
 * the fifth leads to MAIN. The CMP task that interrupts it (four rewards without cpm_completed)
 * returns to REWARD when it is passed.
 */
public final class FlowController {
    public final FlowStore store;

    public FlowController(FlowStore store) {
        this.store = store;
    }

    public final FlowState getState() {
        return store.loadState();
    }

    // Only a rewarded video at the REWARD stage counts.
    public final FlowState onRewardStep(boolean rewarded) {
        FlowState state = store.loadState();
        // Outside REWARD, or without a reward, the stored state is returned unchanged and nothing
        // is written.
        if (rewarded && state.stage == Stage.REWARD) {
            int count = state.rewardCount + 1;
            // The fifth reward (count 4 becomes 5) moves to MAIN. cmpCompleted carries over
            // unchanged.
            state = new FlowState(count >= 5 ? Stage.MAIN : Stage.REWARD, count, state.cmpCompleted, System.currentTimeMillis());
            store.saveState(state);
        }
        return state;
    }

    // The CMP task's rewarded video passes the task the same way as a verified install.
    public final void completeReward() {
        advanceFromCmp();
    }

    /**
     * Leaves CMP for REWARD with the count kept, and sets cpm_completed so that the next tap on
     * the reward board shows a video instead of the CMP task again.
     */
    public final void advanceFromCmp() {
        FlowState state = store.loadState();
        if (state.stage == Stage.CMP) {
            // Outside CMP nothing happens. AdHelper's cpm_completed is written only if
            // AdHelper.prefs is already set.
            store.saveState(new FlowState(Stage.REWARD, state.rewardCount, true, System.currentTimeMillis()));
            SharedPreferences prefs = AdHelper.prefs;
            if (prefs != null) {
                prefs.edit().putBoolean("cpm_completed", true).apply();
            }
        }
    }
}
