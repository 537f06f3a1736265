/*
 * Checks that favourite comic ids saved through a store's preferences object come back from
 * favoriteIds with blank entries dropped. Every store over the "reader_state" preferences sees the
 * same set, including app.ads.FavoriteStore built without arguments.
 */
package app.comic;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoriteStoreTest {

    @Test
    public void savedIdsAreReadBackWithoutBlanksAcrossStores() {
        Context context = RuntimeEnvironment.getApplication();
        FavoriteStore store = new FavoriteStore(context.getSharedPreferences("reader_state", 0));
        // A fresh preferences file yields an empty set, not null.
        assertEquals(new HashSet<>(), store.favoriteIds());

        // Both the empty id and the one made only of whitespace are dropped on reading.
        store.preferences.saveFavoriteIds(new HashSet<>(Arrays.asList("magic_spell", " ", "", "summer_depth")));
        Set<String> expected = new HashSet<>(Arrays.asList("magic_spell", "summer_depth"));
        assertEquals(expected, store.favoriteIds());
        // a store opened later on the same file sees the same favourites
        assertEquals(expected, new FavoriteStore(context.getSharedPreferences("reader_state", 0)).favoriteIds());

        // A save replaces the stored set rather than adding to it, so magic_spell is gone
        // afterwards.
        store.preferences.saveFavoriteIds(new HashSet<>(Arrays.asList("summer_depth")));
        assertEquals(new HashSet<>(Arrays.asList("summer_depth")), store.favoriteIds());
        // a store made without prefs saves to the same file
        new app.ads.FavoriteStore().saveFavoriteIds(new HashSet<>(Arrays.asList("magic_spell")));
        assertEquals(new HashSet<>(Arrays.asList("magic_spell")), store.favoriteIds());
    }
}
