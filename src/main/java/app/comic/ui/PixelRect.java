/*
 * An immutable pixel rectangle with value equality; AdFlowOverlay uses x and y as layout margins
 * and width and height as the view size.
 */
package app.comic.ui;

public final class PixelRect {
    public final int height;
    public final int width;
    public final int x;
    public final int y;

    public PixelRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PixelRect)) {
            return false;
        }
        PixelRect pixelRect = (PixelRect) obj;
        return this.x == pixelRect.x && this.y == pixelRect.y && this.width == pixelRect.width && this.height == pixelRect.height;
    }

    @Override
    public final int hashCode() {
        // The hash chain runs x, y, width and height, multiplying the running total by 31 before
        // each next field, over the same fields equals uses.
        return Integer.hashCode(this.height) + ((Integer.hashCode(this.width) + ((Integer.hashCode(this.y) + (Integer.hashCode(this.x) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PixelRect(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
