package app.flow;

/**
 * Stages of the first-run funnel. The flow router (ActivityTask kind 21) switches on the ordinal,
 * so the declaration order is fixed.
 */
public enum Stage {
    /**
     * Stored by name in FlowStore, so renaming a constant also breaks saved states.
     */
    INTRO,
    FIRST_AD,
    SECOND_ENTRY,
    REWARD,
    CMP,
    MAIN
}
