/*
 * Four display states of a list, from EMPTY to CONFIRM_DELETE.
 */
package app.comic.ui;

public enum ListState {
    EMPTY,
    CONTENT,
    EDITING,
    CONFIRM_DELETE;

    private ListState() {
    }
}
