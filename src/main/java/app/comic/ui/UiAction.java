/*
 * Marker interface with no members, implemented by UI action values such as
 * ShowInterstitialThenLoad.
 */
package app.comic.ui;

public interface UiAction {
}
