/*
 * Suggestion sources; SuggestionPicker branches on ordinals, so their order matters.
 */
package app.comic.ui;

public enum SuggestionSource {
	FEMALE,
	MALE,
	RECENT;

	SuggestionSource() {
	}
}
