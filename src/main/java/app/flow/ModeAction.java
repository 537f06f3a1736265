package app.flow;

/** A mode button of the CMP intro board (jm board 6), by its x in dp. */
public final class ModeAction {
    /**
     * Left edge of the button in dp on the 375 dp board.
     */
    public final float x;

    public ModeAction(float x) {
        this.x = x;
    }
}
