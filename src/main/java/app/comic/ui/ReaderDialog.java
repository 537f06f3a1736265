package app.comic.ui;

/**
 * Boards of the search screen: search, unlock prompt and results.
 */
public enum ReaderDialog {
	DEFAULT,
	UNLOCK_PROMPT,
	RESULTS;

	ReaderDialog() {
	}
}
