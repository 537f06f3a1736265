package app.flow;

/** One step row of the CMP task board: the step's number (1 to 3) and the row's y in dp. */
public final class CmpStepAction {
    /**
     * Matches the 1 to 3 count of AdHelper.resolveAdStatus.
     */
    public final int step;
    public final float y;

    public CmpStepAction(int step, float y) {
        this.step = step;
        this.y = y;
    }
}
