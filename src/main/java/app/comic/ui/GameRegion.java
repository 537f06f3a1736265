package app.comic.ui;

/**
 * Regions of the ranking screen's tabs.
 */
public enum GameRegion {

    WESTERN,
    KOREAN;

    private GameRegion() {
    }
}
