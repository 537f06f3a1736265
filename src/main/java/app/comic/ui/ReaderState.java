/*
 * Mutable reading progress: the current chapter, a completion flag and a fixed chapter count.
 */
package app.comic.ui;

public final class ReaderState {

	public int currentChapter;

	public boolean completed;
	public final int chapterCount;

	public ReaderState(int currentChapter, int chapterCount) {
		this.chapterCount = chapterCount;
		this.currentChapter = currentChapter;
	}
}
