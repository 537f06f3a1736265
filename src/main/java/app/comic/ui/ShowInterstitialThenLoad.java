/*
 * UiAction value that carries a chapter number. Two instances are equal exactly when their chapter
 * numbers match, and the hash is that number's Integer hash.
 */
package app.comic.ui;

import app.util.ViewStringHelper;

public final class ShowInterstitialThenLoad implements UiAction {

	public final int chapterNumber;

	public ShowInterstitialThenLoad(int chapterNumber) {
		this.chapterNumber = chapterNumber;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return (obj instanceof ShowInterstitialThenLoad) && this.chapterNumber == ((ShowInterstitialThenLoad) obj).chapterNumber;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.chapterNumber);
	}

	@Override
	public final String toString() {
		// Produces text such as ShowInterstitialThenLoad(chapterNumber=3).
		return ViewStringHelper.appendIntAndString(new StringBuilder("ShowInterstitialThenLoad(chapterNumber="), this.chapterNumber, ")");
	}
}
