/*
 * Value describing a text outline: a stroke width in dp and a colour string. equals uses
 * Float.compare on the width and a null-tolerant check on the colour.
 */
package app.comic.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TextStroke {

	public final String argb;
	public final float widthDp;

	public TextStroke(float widthDp, String argb) {
		this.widthDp = widthDp;
		this.argb = argb;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TextStroke)) {
			return false;
		}
		TextStroke textStroke = (TextStroke) obj;
		if (Float.compare(this.widthDp, textStroke.widthDp) != 0) {
			return false;
		}
		return Intrinsics.areEqual(this.argb, textStroke.argb);
	}

	@Override
	public final int hashCode() {
		// Adds the colour string's hash to Float.hashCode(widthDp) * 31.
		return this.argb.hashCode() + (Float.hashCode(this.widthDp) * 31);
	}

	@Override
	public final String toString() {
		return "TextStroke(widthDp=" + this.widthDp + ", argb=" + this.argb + ")";
	}
}
