package app.callbacks;

import android.os.Handler;
import android.os.Message;

import app.ads.FavoriteStore;

/**
 * Main-looper callback of a FavoriteStore; it handles no message itself.
 */
public final class MainLooperCallback implements Handler.Callback {
    public final FavoriteStore store;

    public MainLooperCallback(FavoriteStore store) {
        this.store = store;
    }

    /**
     * Returning false passes every message on to the Handler's own handleMessage.
     */
    @Override
    public final boolean handleMessage(Message message) {
        return false;
    }
}
