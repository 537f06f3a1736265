/*
 * Immutable value type for one chapter: an id, a position number, a title, a VIP flag and a list
 * of image asset paths. It has data-class style equals, hashCode and toString.
 */
package app.comic;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ComicChapter {
    
    public final String id;
    
    public final int number;
    
    public final String title;
    
    public final boolean isVip;
    
    public final List imageAssets;
    
    public ComicChapter(String id, int number, String title, boolean isVip, List imageAssets) {
        // id and title are checked for null; imageAssets is not.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.number = number;
        this.title = title;
        this.isVip = isVip;
        this.imageAssets = imageAssets;
    }
    
    /**
     * Equal only when all five fields match; number and isVip are compared as primitives.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ComicChapter)) return false;
        
        ComicChapter that = (ComicChapter) o;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (this.number != that.number) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (this.isVip != that.isVip) return false;
        return Intrinsics.areEqual(this.imageAssets, that.imageAssets);
    }
    
    /**
     * Integer.hashCode and Boolean.hashCode hash the primitives, and the results are mixed by 31
     * in field order.
     */
    @Override
    public final int hashCode() {
        int result = id.hashCode();
        result = 31 * result + Integer.hashCode(number);
        result = 31 * result + title.hashCode();
        result = 31 * result + Boolean.hashCode(isVip);
        result = 31 * result + imageAssets.hashCode();
        return result;
    }
    
    @Override
    public final String toString() {
        return "ComicChapter(id=" + id + ", number=" + number + ", title=" + title + ", isVip=" + isVip + ", imageAssets=" + imageAssets + ")";
    }
}
