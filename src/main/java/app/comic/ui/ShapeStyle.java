/*
 * An immutable record of a corner radius, a border width and a border colour, with value equality;
 * Position reads it from a view's tag.
 */
package app.comic.ui;

import app.util.ViewStringHelper;

import com.anythink.core.common.n.b.CommonHelper;

public final class ShapeStyle {
    public final int borderColor;
    public final float borderWidthDp;
    public final float radiusDp;

    public ShapeStyle(float radiusDp, float borderWidthDp, int borderColor) {
        this.radiusDp = radiusDp;
        this.borderWidthDp = borderWidthDp;
        this.borderColor = borderColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShapeStyle)) {
            return false;
        }
        ShapeStyle shapeStyle = (ShapeStyle) obj;
        // Both floats use Float.compare, so NaN matches NaN, and the colour is compared as a whole
        // ARGB int.
        return Float.compare(this.radiusDp, shapeStyle.radiusDp) == 0 && Float.compare(this.borderWidthDp, shapeStyle.borderWidthDp) == 0 && this.borderColor == shapeStyle.borderColor;
    }

    @Override
    public final int hashCode() {
        // Hashes the radius, then the border width, then adds the colour's hash, covering the same
        // three fields equals compares.
        return Integer.hashCode(this.borderColor) + CommonHelper.hashAndScale(this.borderWidthDp, Float.hashCode(this.radiusDp) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShapeStyle(radiusDp=");
        sb.append(this.radiusDp);
        sb.append(", borderWidthDp=");
        sb.append(this.borderWidthDp);
        sb.append(", borderColor=");
        return ViewStringHelper.appendIntAndString(sb, this.borderColor, ")");
    }
}
