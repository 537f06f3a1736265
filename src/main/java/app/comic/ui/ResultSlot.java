/*
 * Immutable rectangle value. equals checks x, y, width and height in that order and returns false
 * at the first field that differs; hashCode covers the same four fields, so equal slots share a
 * hash.
 */
package app.comic.ui;

import com.anythink.core.common.n.b.CommonHelper;

/**
 * Float rectangle of a search result slot. Float.compare makes NaN equal to NaN and 0.0 differ
 * from -0.0, which is consistent with Float.hashCode.
 */
public final class ResultSlot {

	public final float x;
	public final float y;
	public final float width;
	public final float height;

	public ResultSlot(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ResultSlot)) {
			return false;
		}
		ResultSlot that = (ResultSlot) obj;
		if (Float.compare(this.x, that.x) != 0) {
			return false;
		}
		if (Float.compare(this.y, that.y) != 0) {
			return false;
		}
		if (Float.compare(this.width, that.width) != 0) {
			return false;
		}
		return Float.compare(this.height, that.height) == 0;
	}

	@Override
	public final int hashCode() {
		// Starts from Float.hashCode(x) * 31, folds y and then width through hashAndScale with
		// factor 31, then adds the hash of height.
		return Float.hashCode(this.height) + CommonHelper.hashAndScale(this.width, CommonHelper.hashAndScale(this.y, Float.hashCode(this.x) * 31, 31), 31);
	}

	@Override
	public final String toString() {
		// The text is labelled Rect, not ResultSlot.
		return "Rect(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
	}
}
