/*
 * Eight destinations that a MainTapArea can point to through its destination field.
 */
package app.comic.ui;

public enum MainChannel {

    FEMALE_CHANNEL,
    MALE_CHANNEL,
    RECENT_UPDATES,
    SEARCH,
    CATEGORY,
    RANKING,
    FAVORITES,
    COMIC_LIST;

    private MainChannel() {
    }
}
