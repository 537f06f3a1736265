/*
 * A snapshot, taken at construction, of a view's layout box together with its text size in sp and
 * any ShapeStyle stored in its tag. Later changes to the view's text size or tag are not
 * reflected, and equality uses the view itself plus all captured values.
 */
package app.comic.ui;

import android.view.View;
import android.widget.TextView;

import app.ads.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import com.anythink.core.common.n.b.CommonHelper;

public final class Position {
    /**
     * Null unless the view is a TextView.
     */
    public final Float baseTextSizeSp;
    public final float height;
    public final ShapeStyle shapeStyle;
    public final float width;
    public final float x;
    public final float y;
    public final View view;

    public Position(View view, float x, float y, float width, float height) {
        TextView textView = view instanceof TextView ? (TextView) view : null;
        // Dividing the text size in pixels by the scaled density gives sp, e.g. 48 pixels at 3.0
        // give 16; the divisor is held to at least 0.1, so it is never zero.
        Float textSizeSp = textView != null ? Float.valueOf(textView.getTextSize() / CommonUtils.maxFloat(textView.getResources().getDisplayMetrics().scaledDensity, 0.1f)) : null;
        Object tag = view.getTag();
        // Only a ShapeStyle tag is kept; any other tag gives null.
        ShapeStyle shapeStyle = tag instanceof ShapeStyle ? (ShapeStyle) tag : null;
        this.view = view;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.baseTextSizeSp = textSizeSp;
        this.shapeStyle = shapeStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Position)) {
            return false;
        }
        Position position = (Position) obj;
        // View doesn't override equals, so two positions match only for the same view instance.
        return Intrinsics.areEqual(this.view, position.view) && Float.compare(this.x, position.x) == 0 && Float.compare(this.y, position.y) == 0 && Float.compare(this.width, position.width) == 0 && Float.compare(this.height, position.height) == 0 && Intrinsics.areEqual(this.baseTextSizeSp, position.baseTextSizeSp) && Intrinsics.areEqual(this.shapeStyle, position.shapeStyle);
    }

    @Override
    public final int hashCode() {
        int partial = CommonHelper.hashAndScale(this.height, CommonHelper.hashAndScale(this.width, CommonHelper.hashAndScale(this.y, CommonHelper.hashAndScale(this.x, this.view.hashCode() * 31, 31), 31), 31), 31);
        Float textSizeSp = this.baseTextSizeSp;
        // A null text size or shape style adds 0, in line with equals treating two nulls as equal.
        int combined = (partial + (textSizeSp == null ? 0 : textSizeSp.hashCode())) * 31;
        ShapeStyle shapeStyle = this.shapeStyle;
        return combined + (shapeStyle != null ? shapeStyle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Position(view=" + this.view + ", x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ", baseTextSizeSp=" + this.baseTextSizeSp + ", shapeStyle=" + this.shapeStyle + ")";
    }
}
