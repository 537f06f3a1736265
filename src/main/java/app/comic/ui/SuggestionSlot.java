/*
 * Suggestion slot value in which only x varies. The y of 294.0, width of 105.0 and height of 132.0
 * are constants that appear in equals, hashCode and toString but are never stored.
 */
package app.comic.ui;

import com.anythink.core.common.n.b.CommonHelper;

public final class SuggestionSlot {

	public final float x;

	public SuggestionSlot(float f) {
		this.x = f;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SuggestionSlot)) {
			return false;
		}
		// Only x can make two slots differ; the comparisons of constants below always pass.
		if (Float.compare(this.x, ((SuggestionSlot) obj).x) != 0) {
			return false;
		}
		if (Float.compare(294.0f, 294.0f) != 0) {
			return false;
		}
		if (Float.compare(105.0f, 105.0f) != 0) {
			return false;
		}
		return Float.compare(132.0f, 132.0f) == 0;
	}

	@Override
	public final int hashCode() {
		return Float.hashCode(132.0f) + CommonHelper.hashAndScale(105.0f, CommonHelper.hashAndScale(294.0f, Float.hashCode(this.x) * 31, 31), 31);
	}

	@Override
	public final String toString() {
		return "SuggestionSlot(x=" + this.x + ", y=294.0, width=105.0, height=132.0)";
	}
}
