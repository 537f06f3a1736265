/*
 * An immutable value for one filter chip: its grid row and column, its label, its position and its
 * width, with equals, hashCode and toString built from all six fields.
 */
package app.comic.ui;

import app.util.ViewStringHelper;
import kotlin.jvm.internal.Intrinsics;

import com.anythink.core.common.n.b.CommonHelper;

public final class CategoryFilter {
    public final int column;
    public final String label;
    public final int row;
    public final float width;
    public final float x;
    public final float y;

    public CategoryFilter(int row, int column, String label, float x, float y, float width) {
        this.row = row;
        this.column = column;
        this.label = label;
        this.x = x;
        this.y = y;
        this.width = width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryFilter)) {
            return false;
        }
        CategoryFilter categoryFilter = (CategoryFilter) obj;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0, in
        // line with the Float.hashCode used below.
        return this.row == categoryFilter.row && this.column == categoryFilter.column && Intrinsics.areEqual(this.label, categoryFilter.label) && Float.compare(this.x, categoryFilter.x) == 0 && Float.compare(this.y, categoryFilter.y) == 0 && Float.compare(this.width, categoryFilter.width) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds row and column first, then label, x and y, through the helpers from the inside
        // out, and adds width's hash last; only fields that equals compares are used.
        return Float.hashCode(this.width) + CommonHelper.hashAndScale(this.y, CommonHelper.hashAndScale(this.x, ViewStringHelper.hashAndScale(this.label, ((Integer.hashCode(this.row) * 31) + Integer.hashCode(this.column)) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryFilter(row=");
        sb.append(this.row);
        sb.append(", column=");
        sb.append(this.column);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(")");
        return sb.toString();
    }
}
