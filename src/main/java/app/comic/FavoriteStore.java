/*
 * Reads the set of favourite comic ids from SharedPreferences, wrapped in an
 * app.ads.FavoriteStore, under the key favorite_comic_ids.
 */
package app.comic;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public final class FavoriteStore {
    
    public final app.ads.FavoriteStore preferences;
    
    public FavoriteStore(SharedPreferences preferences) {
        this.preferences = new app.ads.FavoriteStore(preferences);
    }
    
    /**
     * A missing key gives an empty set. Blank or whitespace-only ids are dropped and the rest are
     * copied into a new set, separate from the one the preferences returned.
     */
    public final Set favoriteIds() {
        Set emptySet = SetsKt.emptySet();
        Set<String> stored = ((SharedPreferences) preferences.prefs).getStringSet("favorite_comic_ids", emptySet);
        Set ids = stored != null ? stored : emptySet;
        
        // Skip blank ids
        Collection nonBlankIds = new ArrayList();
        Iterator iterator = ids.iterator();
        
        while (iterator.hasNext()) {
            Object element = iterator.next();
            String id = (String) element;
            if (!StringsKt.isBlank(id)) {
                nonBlankIds.add(element);
            }
        }
        
        return CollectionsKt.toSet(nonBlankIds);
    }
}
