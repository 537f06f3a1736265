/*
 * Pairs each of the ad overlay's three steps with a number that picks the board image and a button
 * label.
 */
package app.comic.ui;

public enum AdButtonState {
    SUPPORT(17, "立即支持"),
    PROGRESS(18, "(1/2)"),
    COMPLETE(19, "立即查看");

    public final int code;
    public final String label;

    AdButtonState(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
