package app.callbacks;

import android.os.Handler;
import android.os.Message;

import app.ads.FavoritePrefs;

/**
 * Main-looper callback of a FavoritePrefs; it handles no message itself.
 */
public final class MainLooperCallback implements Handler.Callback {
    public final FavoritePrefs store;

    public MainLooperCallback(FavoritePrefs store) {
        this.store = store;
    }

    @Override
    public final boolean handleMessage(Message message) {
        return false;
    }
}
