/*
 * Immutable rectangle of four floats (x, y, width, height) with value equality, hashing and a
 * readable toString.
 */
package app.onboarding;

import com.anythink.core.common.n.b.CommonHelper;

public final class RectDp {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public RectDp(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RectDp)) return false;
        RectDp that = (RectDp)other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. So a rectangle
        // built with -0.0 does not equal one built with 0.0, even though the two would render
        // alike.
        return Float.compare(this.x, that.x) == 0
                && Float.compare(this.y, that.y) == 0
                && Float.compare(this.width, that.width) == 0
                && Float.compare(this.height, that.height) == 0;
    }

    @Override
    public final int hashCode() {
        int h = Float.hashCode(this.x) * 31;
        h = CommonHelper.hashAndScale(this.y, h, 31);
        h = CommonHelper.hashAndScale(this.width, h, 31);
        return Float.hashCode(this.height) + h;
    }

    @Override
    public final String toString() {
        return "RectDp(x=" + this.x + ", y=" + this.y
                + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
