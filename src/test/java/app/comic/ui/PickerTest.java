/*
 * Tests the two pickers. CatalogPicker.pickCatalogCards chooses up to four featured comics that
 * are neither favourites nor repeats. SuggestionPicker.pickSuggestions returns three comics per
 * source: curated ids first, then same-gender comics in catalog order. Test comics fill only id,
 * gender and cover path.
 */
package app.comic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import app.comic.Comic;
import app.comic.Gender;

public class PickerTest {

    /**
     * The id doubles as the title; the other text fields and both lists are left empty.
     */
    private static Comic comic(String id, Gender gender) {
        return new Comic(id, id, "", "", new ArrayList(), "", gender, "comics/covers/" + id + ".jpg", new ArrayList());
    }

    /**
     * Takes a raw list because the pickers' results are passed in without a type, and casts each
     * element to Comic.
     */
    private static List<String> ids(List comics) {
        List<String> ids = new ArrayList<>();
        for (Object comic : comics) {
            ids.add(((Comic) comic).id);
        }
        return ids;
    }

    @Test
    public void featuredCardsSkipFavouritesAndRepeatsAndStopAtFour() {
        List<Comic> catalog = new ArrayList<>();
        // d appears twice. With a, b and c as favourites, only d and e remain, so two cards come
        // back even though the cap is four.
        for (String id : new String[]{"a", "b", "c", "d", "e", "d"}) {
            catalog.add(comic(id, Gender.FEMALE));
        }
        Set<String> favourites = new HashSet<>(Arrays.asList("a", "b", "c"));
        List<String> picked = ids(CatalogPicker.pickCatalogCards(catalog, favourites));
        // Compared as sets, so this test does not fix the order of the picks.
        assertEquals(new HashSet<>(Arrays.asList("d", "e")), new HashSet<>(picked));
        assertEquals(2, picked.size());

        for (String id : new String[]{"f", "g", "h", "i"}) {
            catalog.add(comic(id, Gender.MALE));
        }
        // The catalog now has six non-favourite ids, d through i, so the cap of four is reached
        // with no repeats.
        picked = ids(CatalogPicker.pickCatalogCards(catalog, favourites));
        assertEquals(4, picked.size());
        assertEquals(4, new HashSet<>(picked).size());
        for (String id : picked) {
            assertFalse(favourites.contains(id));
        }
    }

    @Test
    public void suggestionsAreCuratedFirstThenToppedUpByGender() {
        List<Comic> catalog = Arrays.asList(comic("flower_bait", Gender.FEMALE), comic("depth", Gender.MALE),
                comic("willing_to_be_deceived", Gender.FEMALE), comic("neighbor_bj", Gender.FEMALE),
                comic("magic_spell", Gender.FEMALE), comic("craving_fire", Gender.MALE), comic("s_club", Gender.MALE));
        // All three female picks are curated, and they come in curated order rather than catalog
        // order, where flower_bait comes first.
        assertEquals(Arrays.asList("magic_spell", "willing_to_be_deceived", "flower_bait"),
                ids(SuggestionPicker.pickSuggestions(catalog, SuggestionSource.FEMALE)));
        // only one curated male comic is there: the rest come from the male comics in catalog order
        assertEquals(Arrays.asList("craving_fire", "depth", "s_club"),
                ids(SuggestionPicker.pickSuggestions(catalog, SuggestionSource.MALE)));
        // For RECENT, only the number of distinct picks is checked.
        assertEquals(3, new HashSet<>(ids(SuggestionPicker.pickSuggestions(catalog, SuggestionSource.RECENT))).size());
    }
}
