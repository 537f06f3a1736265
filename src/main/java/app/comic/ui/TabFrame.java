/*
 * Immutable x, y, width and height rectangle used as a tab's frame, with value equality over all
 * four floats; toString prints it as Rect.
 */
package app.comic.ui;

import com.anythink.core.common.n.b.CommonHelper;

public final class TabFrame {

    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public TabFrame(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TabFrame)) return false;
        TabFrame that = (TabFrame) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0F apart from -0.0F.
        return Float.compare(x, that.x) == 0
            && Float.compare(y, that.y) == 0
            && Float.compare(width, that.width) == 0
            && Float.compare(height, that.height) == 0;
    }

    @Override
    public int hashCode() {
        // Same folding as in CardRect: x's hash times 31, then y and width through hashAndScale,
        // with height's hash added last.
        int result = Float.hashCode(x) * 31;
        result = CommonHelper.hashAndScale(y, result, 31);
        result = CommonHelper.hashAndScale(width, result, 31);
        return Float.hashCode(height) + result;
    }

    @Override
    public String toString() {
        return "Rect(x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + ")";
    }
}
