/*
 * Immutable tap region in design coordinates that leads to a MainChannel and may carry a ranking
 * period, with value equality over all six fields.
 */
package app.comic.ui;

import com.anythink.core.common.n.b.CommonHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MainTapArea {

    public final MainChannel destination;
    public final float height;
    /**
     * Nullable: null means the area has no ranking period, and both equals and hashCode handle
     * that case.
     */
    public final Integer rankingPeriod;
    public final float width;
    public final float x;
    public final float y;

    public MainTapArea(float x, float y, float width, float height, MainChannel destination, Integer rankingPeriod) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.destination = destination;
        this.rankingPeriod = rankingPeriod;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainTapArea)) {
            return false;
        }
        MainTapArea that = (MainTapArea) obj;
        // Float.compare is used for the four coordinates, so NaN matches NaN and 0.0F differs from
        // -0.0F.
        if (Float.compare(x, that.x) != 0) {
            return false;
        }
        if (Float.compare(y, that.y) != 0) {
            return false;
        }
        if (Float.compare(width, that.width) != 0) {
            return false;
        }
        if (Float.compare(height, that.height) != 0) {
            return false;
        }
        // Enum constants are singletons, so comparing by identity is enough.
        if (destination != that.destination) {
            return false;
        }
        return Intrinsics.areEqual(rankingPeriod, that.rankingPeriod);
    }

    @Override
    public int hashCode() {
        // x, y, width and height are folded in that order through CommonHelper.hashAndScale with
        // factor 31, as in CardRect.
        int i = CommonHelper.hashAndScale(height,
                CommonHelper.hashAndScale(width,
                        CommonHelper.hashAndScale(y, Float.hashCode(x) * 31, 31), 31), 31);
        int j = destination.hashCode();
        if (rankingPeriod == null) {
            // The destination's hash is added and the sum is multiplied by 31, which requires
            // destination to be non-null; rankingPeriod's hash is added only when it is present.
            return (j + i) * 31;
        } else {
            return (j + i) * 31 + rankingPeriod.hashCode();
        }
    }

    @Override
    public String toString() {
        return "MainTapArea(x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + ", destination=" + destination + ", rankingPeriod=" + rankingPeriod + ")";
    }
}
