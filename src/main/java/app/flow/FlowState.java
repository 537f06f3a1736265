package app.flow;

/**
 * Saved state of the first-run funnel: the stage, the rewarded videos counted on the reward board,
 * whether the CMP task was passed, and when the controller last changed it.
 */
public final class FlowState {
    public final Stage stage;
    public final int rewardCount;
    public final boolean cmpCompleted;
    public final long updatedAt;

    public FlowState(Stage stage, int rewardCount, boolean cmpCompleted, long updatedAt) {
        this.stage = stage;
        this.rewardCount = rewardCount;
        this.cmpCompleted = cmpCompleted;
        this.updatedAt = updatedAt;
    }

    /**
     * The data-class copy with its default mask: bit 1 keeps the stage and bit 2 the reward count
     * of the given state; cmpCompleted and updatedAt (bits 4 and 8) are always kept.
     */
    public static FlowState copy(FlowState state, Stage stage, int rewardCount, int mask) {
        // A set bit takes the value from state, and a clear bit uses the argument. For example,
        // mask 1 keeps the old stage but takes the new rewardCount.
        if ((mask & 1) != 0) {
            stage = state.stage;
        }
        if ((mask & 2) != 0) {
            rewardCount = state.rewardCount;
        }
        return new FlowState(stage, rewardCount, state.cmpCompleted, state.updatedAt);
    }
}
