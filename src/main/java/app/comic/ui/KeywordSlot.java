/*
 * Immutable value holding a keyword and the x, y and width of where it sits, with a fixed height
 * of 24.0 that is never stored and appears only in hashCode and toString. equals compares the
 * keyword with a null-tolerant check and the three floats with Float.compare.
 */
package app.comic.ui;

import kotlin.jvm.internal.Intrinsics;

import com.anythink.core.common.n.b.CommonHelper;

public final class KeywordSlot {

	public final String keyword;
	public final float x;
	public final float y;
	public final float width;

	public KeywordSlot(float x, float y, float width, String keyword) {
		this.keyword = keyword;
		this.x = x;
		this.y = y;
		this.width = width;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof KeywordSlot)) {
			return false;
		}
		KeywordSlot keywordSlot = (KeywordSlot) obj;
		if (!Intrinsics.areEqual(this.keyword, keywordSlot.keyword)) {
			return false;
		}
		if (Float.compare(this.x, keywordSlot.x) != 0) {
			return false;
		}
		if (Float.compare(this.y, keywordSlot.y) != 0) {
			return false;
		}
		return Float.compare(this.width, keywordSlot.width) == 0;
	}

	@Override
	public final int hashCode() {
		// Starts from keyword.hashCode() * 31, passes x, y and width in turn through hashAndScale
		// with factor 31, then adds the hash of the constant 24.0 height.
		return Float.hashCode(24.0f) + CommonHelper.hashAndScale(this.width, CommonHelper.hashAndScale(this.y, CommonHelper.hashAndScale(this.x, this.keyword.hashCode() * 31, 31), 31), 31);
	}

	@Override
	public final String toString() {
		return "KeywordSlot(keyword=" + this.keyword + ", x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=24.0)";
	}
}
