package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

import app.callbacks.MainLooperCallback;
import com.milalor.reader.ReaderApplication;

public final class FavoriteStore {
    public static FavoriteStore instance;
    public final Object prefs;

    public FavoriteStore() {
        // The favourites file of the running app, the one the screens read.
        prefs = ReaderApplication.instance.getSharedPreferences("reader_state", Context.MODE_PRIVATE);
        // The handler is not stored.
        new Handler(Looper.getMainLooper(), new MainLooperCallback(this));
    }

    public FavoriteStore(Object prefs) {
        this.prefs = prefs;
    }

    public void saveFavoriteIds(Set<String> ids) {
        ((SharedPreferences) prefs).edit().putStringSet("favorite_comic_ids", ids).apply();
    }
}
