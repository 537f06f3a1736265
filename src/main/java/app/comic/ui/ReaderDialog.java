package app.comic.ui;

/**
 * Dialog states of the reader screen.
 */
public enum ReaderDialog {
	DEFAULT,
	UNLOCK_PROMPT,
	RESULTS;

	ReaderDialog() {
	}
}
