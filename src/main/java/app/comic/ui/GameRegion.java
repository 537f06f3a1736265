package app.comic.ui;

/**
 * Regions used to group games.
 */
public enum GameRegion {

    WESTERN,
    KOREAN;

    private GameRegion() {
    }
}
