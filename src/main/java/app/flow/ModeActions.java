package app.flow;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The two 142 dp mode buttons side by side on the 375 dp wide CMP intro board. */
public final class ModeActions {
    /**
     * The first button spans 37 to 179 and the second 196 to 338, leaving a 17 dp gap and 37 dp
     * margins on both sides.
     */
    public static final List modes = CollectionsKt.listOf(new ModeAction[]{new ModeAction(37.0f), new ModeAction(196.0f)});
}
