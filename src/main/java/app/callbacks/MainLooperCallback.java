package app.callbacks;

import android.os.Handler;
import android.os.Message;

import app.ads.FavoriteStore;

/**
 * Main-looper callback of a FavoriteStore built without preferences; it handles no message, so
 * each one goes on to the Handler's own handleMessage.
 * Main-looper callback of a FavoriteStore; it handles no message itself.
 */
public final class MainLooperCallback implements Handler.Callback {
    public final FavoriteStore store;

    public MainLooperCallback(FavoriteStore store) {
        this.store = store;
    }

    @Override
    public boolean handleMessage(Message message) {
    public final boolean handleMessage(Message message) {
        return false;
    }
}
