package app.comic.ui;

/**
 * Mutable reading position. Constructor arguments are (current chapter, chapter count).
 */
public final class ReaderState {

	public int currentChapter;

	public boolean completed;
	public final int chapterCount;

	public ReaderState(int i, int i2) {
		this.chapterCount = i2;
		this.currentChapter = i;
	}
}
