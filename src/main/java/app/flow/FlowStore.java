package app.flow;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the funnel's FlowState in the "flow_state" preferences. The flow router keeps its time
 * stamps (last_update_time, last_seen_at, last_backgrounded_at, user_killed_at) in the same file,
 * so clearing prefs wipes them together with the state.
 */
public final class FlowStore {
    public final SharedPreferences prefs;
    /**
     * Once loaded or saved, this copy is served and prefs are not read again, so later changes to
     * the file are not seen.
     */
    public FlowState cached;

    public FlowStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("flow_state", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
    }

    // Cleared or missing prefs give a fresh INTRO state with no rewards.
    public final FlowState loadState() {
        FlowState state = this.cached;
        if (state == null) {
            String stage = prefs.getString("stage", null);
            // Stage.valueOf throws IllegalArgumentException on a stored name that is no longer a
            // Stage constant.
            state = new FlowState(stage == null ? Stage.INTRO : Stage.valueOf(stage), prefs.getInt("reward_count", 0),
                    prefs.getBoolean("cmp_completed", false), prefs.getLong("updated_at", 0L));
            this.cached = state;
        }
        return state;
    }

    public final void saveState(FlowState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The cache is set before the asynchronous apply, so loadState returns the new state at
        // once.
        this.cached = state;
        prefs.edit()
                .putString("stage", state.stage.name())
                .putInt("reward_count", state.rewardCount)
                .putBoolean("cmp_completed", state.cmpCompleted)
                .putLong("updated_at", state.updatedAt)
                .apply();
    }
}
