/*
 * Picks up to four catalog comics the user does not own, in random order. Owned ids are filtered
 * out, later duplicates by id are dropped, and what remains is shuffled with a time-seeded Random
 * before the first four are taken.
 */
package app.comic.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import app.ads.CommonUtils;
import app.comic.Comic;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogPicker {

    /**
     * Four card slots in a two-by-two grid, with columns at x 16 and 195 and rows at y 441 and
     * 740.
     */
    public static final List defaultCards = CollectionsKt.listOf(new CardRect[]{
        new CardRect(16F, 441F, 165F, 283F),
        new CardRect(195F, 441F, 163F, 283F),
        new CardRect(16F, 740F, 165F, 283F),
        new CardRect(195F, 740F, 163F, 283F)
    });
    public static final CardRect defaultRect = new CardRect(128F, 110F, 120F, 100F);

    public static List pickCatalogCards(List catalog, Set ownedSerialIds) {
        // The seed comes from the nanosecond clock, so the order varies between calls.
        long nanoSeed = System.nanoTime();
        Intrinsics.checkNotNullParameter(catalog, "catalog");
        ArrayList notOwned = new ArrayList();
        for (Object element : (Iterable) catalog) {
            // ownedSerialIds must be non-null, and membership relies on the id's equals and
            // hashCode.
            if (!ownedSerialIds.contains(((Comic) element).id)) {
                notOwned.add(element);
            }
        }

        // Keep only the first entry for each id
        HashSet seenIds = new HashSet();
        ArrayList distinct = new ArrayList();
        for (Object element : notOwned) {
            if (seenIds.add(((Comic) element).id)) {
                distinct.add(element);
            }
        }
        // With fewer than four distinct unowned comics, take returns all of them, and an empty
        // catalog gives an empty list.
        return CollectionsKt.take(CommonUtils.shuffled(distinct, new Random(nanoSeed)), 4);
    }
}
