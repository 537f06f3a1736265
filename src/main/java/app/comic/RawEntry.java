/*
 * Immutable value type with a title, folder name, author, status, tags, description and chapter
 * count. It has data-class style equals, hashCode and toString. Unlike Comic it carries no id,
 * channel, cover or chapter list, only a folder and a count.
 */
package app.comic;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RawEntry {
    
    public final String title;
    
    public final String folder;
    
    public final String author;
    
    public final String status;
    
    public final List tags;
    
    public final String description;
    
    /**
     * Number of chapters as a plain int; no range is enforced here.
     */
    public final int chapterCount;
    
    public RawEntry(String title,
                    String folder,
                    String author,
                    String status,
                    ArrayList tags,
                    String description,
                    int chapterCount) {
        // No argument is null-checked here, unlike Comic and ComicChapter.
        this.title = title;
        this.folder = folder;
        this.author = author;
        this.status = status;
        this.tags = tags;
        this.description = description;
        this.chapterCount = chapterCount;
    }
    
    /**
     * Equal only when all seven fields match, with chapterCount compared as an int.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RawEntry)) return false;
        
        RawEntry that = (RawEntry) o;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.folder, that.folder)) return false;
        if (!Intrinsics.areEqual(this.author, that.author)) return false;
        if (!Intrinsics.areEqual(this.status, that.status)) return false;
        if (!Intrinsics.areEqual(this.tags, that.tags)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        return this.chapterCount == that.chapterCount;
    }
    
    /**
     * Mixes the seven field hashes with the multiply-by-31 step in declaration order.
     */
    @Override
    public final int hashCode() {
        int result = title.hashCode();
        result = 31 * result + folder.hashCode();
        result = 31 * result + author.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + tags.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + Integer.hashCode(chapterCount);
        return result;
    }
    
    /**
     * Lists every field, e.g. RawEntry(title=..., folder=..., chapterCount=3).
     */
    @Override
    public final String toString() {
        return "RawEntry(title=" + title
                + ", folder=" + folder
                + ", author=" + author
                + ", status=" + status
                + ", tags=" + tags
                + ", description=" + description
                + ", chapterCount=" + chapterCount + ")";
    }
}
