/*
 * An immutable value for a tappable comic area: its position and size plus a separate cover
 * height, with equality and hashing over all five floats.
 */
package app.comic.ui;

public final class ComicTapArea {
    public final float coverHeight;
    public final float height;
    public final float width;
    public final float x;
    public final float y;

    public ComicTapArea(float x, float y, float width, float height, float coverHeight) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.coverHeight = coverHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComicTapArea)) {
            return false;
        }
        ComicTapArea comicTapArea = (ComicTapArea) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode.
        return Float.compare(this.x, comicTapArea.x) == 0 && Float.compare(this.y, comicTapArea.y) == 0 && Float.compare(this.width, comicTapArea.width) == 0 && Float.compare(this.height, comicTapArea.height) == 0 && Float.compare(this.coverHeight, comicTapArea.coverHeight) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash chain runs x, y, width, height and then coverHeight, multiplying the running
        // total by 31 before each next field is added.
        return Float.hashCode(this.coverHeight) + ((Float.hashCode(this.height) + ((Float.hashCode(this.width) + ((Float.hashCode(this.y) + (Float.hashCode(this.x) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ComicTapArea(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ", coverHeight=" + this.coverHeight + ")";
    }
}
