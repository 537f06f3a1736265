package app.comic;

import android.content.SharedPreferences;

import e1.o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class FavoriteStore {
    
    public final M0.a preferences;
    
    public FavoriteStore(SharedPreferences preferences) {
        this.preferences = new M0.a(preferences);
    }
    
    public final Set favoriteIds() {
        Set emptySet = R0.s.b;
        // The stored set is only read, never modified, as required for getStringSet results.
        Set<String> stored = ((SharedPreferences) preferences.a).getStringSet("favorite_comic_ids", emptySet);
        // A null from the store is treated as an empty set.
        Set ids = stored != null ? stored : emptySet;
        
        // Skip blank ids
        Collection nonBlankIds = new ArrayList();
        Iterator iterator = ids.iterator();
        
        while (iterator.hasNext()) {
            Object element = iterator.next();
            String id = (String) element;
            if (!o.E(id)) {
                nonBlankIds.add(element);
            }
        }
        
        return R0.h_2.F(nonBlankIds);
    }
}
