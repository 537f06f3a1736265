package app.ads;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

import app.callbacks.MainLooperCallback;

public final class FavoriteStore {
    public static FavoriteStore instance;
    public final Object prefs;

    public FavoriteStore() {
        prefs = new Object();
        // The handler is not stored; this constructor leaves prefs as a plain Object, so
        // saveFavoriteIds only works on instances built with SharedPreferences.
        new Handler(Looper.getMainLooper(), new MainLooperCallback(this));
    }

    public FavoriteStore(Object prefs) {
        this.prefs = prefs;
    }

    public void saveFavoriteIds(Set<String> ids) {
        ((SharedPreferences) prefs).edit().putStringSet("favorite_comic_ids", ids).apply();
    }
}
