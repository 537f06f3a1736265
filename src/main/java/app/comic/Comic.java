/*
 * Immutable value type for one comic: an id, display text, a tag list, a Gender channel, a cover
 * asset path and a chapter list. It has field-by-field equals, hashCode and toString in the style
 * of a Kotlin data class.
 */
package app.comic;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Comic {
    
    public final String id;
    
    public final String title;
    
    public final String author;
    
    public final String status;
    
    /**
     * The element type is not declared; equals compares the lists by contents.
     */
    public final List tags;
    
    public final String description;
    
    public final Gender channel;
    
    public final String coverAsset;
    
    public final List chapters;
    
    public Comic(String id,
                 String title,
                 String author,
                 String status,
                 ArrayList tags,
                 String description,
                 Gender channel,
                 String coverAsset,
                 ArrayList chapters) {
        // Only coverAsset is null-checked here; the other references are stored as given.
        Intrinsics.checkNotNullParameter(coverAsset, "coverAsset");
        this.id = id;
        this.title = title;
        this.author = author;
        this.status = status;
        this.tags = tags;
        this.description = description;
        this.channel = channel;
        this.coverAsset = coverAsset;
        this.chapters = chapters;
    }
    
    /**
     * Two comics are equal only when all nine fields match; channel is compared by identity, which
     * is enough for enum constants.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Comic)) return false;
        
        Comic that = (Comic) o;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.author, that.author)) return false;
        if (!Intrinsics.areEqual(this.status, that.status)) return false;
        if (!Intrinsics.areEqual(this.tags, that.tags)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (this.channel != that.channel) return false;
        if (!Intrinsics.areEqual(this.coverAsset, that.coverAsset)) return false;
        return Intrinsics.areEqual(this.chapters, that.chapters);
    }
    
    /**
     * Combines the nine field hashes in declaration order with the usual multiply-by-31 step, so
     * equal comics hash alike.
     */
    @Override
    public final int hashCode() {
        int result = id.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + author.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + tags.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + channel.hashCode();
        result = 31 * result + coverAsset.hashCode();
        result = 31 * result + chapters.hashCode();
        return result;
    }
    
    /**
     * Produces text such as Comic(id=..., title=..., ...) that lists every field.
     */
    @Override
    public final String toString() {
        return "Comic(id=" + id
                + ", title=" + title
                + ", author=" + author
                + ", status=" + status
                + ", tags=" + tags
                + ", description=" + description
                + ", channel=" + channel
                + ", coverAsset=" + coverAsset
                + ", chapters=" + chapters + ")";
    }
}
