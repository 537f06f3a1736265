/*
 * Comparator whose kind picks one of two orderings. Kind 0 sorts Map.Entry objects by Integer key,
 * ascending with null keys first. Any other kind sorts File objects by last-modified time, newest
 * first.
 */
package app.handlers;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

/**
 * Kind 0 orders map entries by their integer key; other kinds order files newest first.
 */
public final class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    Integer key = (Integer) ((Map.Entry) first).getKey();
                    Integer otherKey = (Integer) ((Map.Entry) second).getKey();
                    // The reference check covers identical boxes and two nulls. A null key sorts
                    // before any number, so keys null, 3, 1 sort as null, 1, 3.
                    return key == otherKey ? 0
                            : key == null ? -1 : otherKey == null ? 1 : key.compareTo(otherKey);
                }
            default:
                {
                    // first and second are read in swapped order so that later times come first.
                    // For files modified at 100 and 200, compare(first=100, second=200) computes
                    // 200 vs 100, which is positive, so the 200 file sorts first.
                    Long modified = ((File) second).lastModified();
                    Long otherModified = ((File) first).lastModified();
                    // == compares the boxed Longs by reference, so equal times usually reach
                    // compareTo, which then returns 0.
                    return modified == otherModified ? 0 : modified.compareTo(otherModified);
                }
        }
    }
}
