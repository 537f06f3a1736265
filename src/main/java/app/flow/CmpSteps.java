package app.flow;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The three steps of the CMP task board (jm board 8): watch the ad, install, try the app. The
 * finger's own frame (y 328) lies 25 dp below the first row, as it does below each row it follows.
 */
public final class CmpSteps {
    /**
     * Rows are 80 dp apart, at 303, 383 and 463, in step order.
     */
    public static final List steps = CollectionsKt.listOf(new CmpStepAction[]{
            new CmpStepAction(1, 303.0f), new CmpStepAction(2, 383.0f), new CmpStepAction(3, 463.0f)});
}
