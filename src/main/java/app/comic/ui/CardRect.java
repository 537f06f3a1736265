/*
 * Immutable rectangle given as x, y, width and height floats, with value equality over all four
 * fields, a hash built from the same fields and a readable string form.
 */
package app.comic.ui;

import com.anythink.core.common.n.b.CommonHelper;

public final class CardRect {

    public final float height;
    public final float width;
    public final float x;
    public final float y;

    public CardRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardRect)) {
            return false;
        }
        CardRect rect = (CardRect) obj;
        // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, so this
        // differs from comparing the fields with ==.
        return Float.compare(x, rect.x) == 0 && Float.compare(y, rect.y) == 0 && Float.compare(width, rect.width) == 0 && Float.compare(height, rect.height) == 0;
    }

    @Override
    public int hashCode() {
        // The hash folds x, then y, then width through CommonHelper.hashAndScale with factor 31
        // and adds height's hash last, using the same four fields that equals compares.
        return CommonHelper.hashAndScale(width, CommonHelper.hashAndScale(y, Float.hashCode(x) * 31, 31), 31) + Float.hashCode(height);
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("Rect(x=").append(x).append(", y=").append(y).append(", width=").append(width).append(", height=").append(height).append(")").toString();
    }
}
