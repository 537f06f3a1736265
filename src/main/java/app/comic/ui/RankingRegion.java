package app.comic.ui;

/**
 * Regions of the ranking screen's tabs.
 */
public enum RankingRegion {

    WESTERN,
    KOREAN;

    private RankingRegion() {
    }
}
