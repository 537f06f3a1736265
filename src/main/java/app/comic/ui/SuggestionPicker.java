/*
 * Picks up to three comics to suggest from a catalog, according to a SuggestionSource. RECENT
 * takes three comics from a shuffle seeded with the current nano time. FEMALE and MALE look up
 * three fixed curated ids in the catalog. If fewer than three of those are found, the list is
 * filled up with other comics whose channel matches the gender, and duplicate ids are dropped.
 * defaultSlots holds two fixed result rectangles.
 */
package app.comic.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ads.CommonUtils;
import app.comic.Comic;
import app.comic.Gender;

public final class SuggestionPicker {

	public static final List defaultSlots = CollectionsKt.listOf(new ResultSlot[]{new ResultSlot(16.0f, 145.0f, 106.0f, 140.0f), new ResultSlot(16.0f, 309.0f, 106.0f, 140.0f)});

	static {
		// built but never stored
		CollectionsKt.listOf(new ResultSlot[]{new ResultSlot(134.0f, 145.0f, 224.0f, 44.0f), new ResultSlot(134.0f, 309.0f, 224.0f, 44.0f)});
	}

	public static List pickSuggestions(List catalog, SuggestionSource suggestionSource) {
		int capacity;
		// The nano time is read once, so both shuffle branches use the same seed.
		long nanoTime = System.nanoTime();
		Intrinsics.checkNotNullParameter(catalog, "catalog");
		Intrinsics.checkNotNullParameter(suggestionSource, "source");
		List curatedIds = null;
		int i = suggestionSource.ordinal();
		if (i == 0) {
			curatedIds = CollectionsKt.listOf(new String[]{"magic_spell", "willing_to_be_deceived", "flower_bait"});
		} else if (i == 1) {
			curatedIds = CollectionsKt.listOf(new String[]{"summer_depth", "craving_fire", "private_tutoring"});
		} else {
			if (i == 2) {
				return CollectionsKt.take(CommonUtils.shuffled(catalog, new Random(nanoTime)), 3);
			}
			throw new NoWhenBranchMatchedException();
		}
		// Map capacity comes from the catalog size, or from 10 when the size is unknown, and is
		// never below 16.
		capacity = CommonUtils.expandedCapacity(CollectionsKt.collectionSizeOrDefault(catalog, 10));
		if (capacity < 16) {
			capacity = 16;
		}
		// Keyed by id, so when two comics share an id the later one replaces the earlier.
		Map byId = new LinkedHashMap(capacity);
		for (Object item : catalog) {
			byId.put(((Comic) item).id, item);
		}
		ArrayList curated = new ArrayList();
		// Ids missing from the catalog are skipped, so curated keeps the order of the fixed list
		// but can hold anywhere from 0 to 3 comics.
		for (Object id : curatedIds) {
			Comic comic = (Comic) byId.get(id);
			if (comic != null) {
				curated.add(comic);
			}
		}
		if (curated.size() >= 3) {
			return CollectionsKt.take(curated, 3);
		}
		// too few curated picks: top up with other characters of the matching gender
		Gender gender;
		int i2 = suggestionSource.ordinal();
		if (i2 != 0) {
			if (i2 != 1) {
				if (i2 == 2) {
					return CollectionsKt.take(CommonUtils.shuffled(catalog, new Random(nanoTime)), 3);
				}
				throw new NoWhenBranchMatchedException();
			}
			gender = Gender.MALE;
		} else {
			gender = Gender.FEMALE;
		}
		ArrayList topUps = new ArrayList();
		for (Object item : catalog) {
			Comic comic = (Comic) item;
			// Curated ids are left out of the top-ups. For example, 2 curated hits plus 5 other
			// matching comics give 7 entries before deduplication.
			if (comic.channel == gender && !curatedIds.contains(comic.id)) {
				topUps.add(item);
			}
		}
		List combined = CollectionsKt.plus(curated, topUps);
		// Keeps the first comic seen for each id, so curated picks stay ahead of top-ups.
		HashSet hashSet = new HashSet();
		ArrayList distinct = new ArrayList();
		Iterator it = combined.iterator();
		while (it.hasNext()) {
			Object next = it.next();
			if (hashSet.add(((Comic) next).id)) {
				distinct.add(next);
			}
		}
		// Returns fewer than three when the catalog has too few matching comics.
		return CollectionsKt.take(distinct, 3);
	}
}
