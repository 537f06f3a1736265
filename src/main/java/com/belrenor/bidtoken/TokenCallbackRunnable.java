package com.belrenor.bidtoken;

import com.belrenor.sdk.api.ISDMAdManager;

/**
 * Hands the S2S bid token to its callback, on the thread that runs it.
 */
public final class TokenCallbackRunnable implements Runnable {
    public final ISDMAdManager.S2SBidTokenCallback callback;
    public final String token;

    public TokenCallbackRunnable(ISDMAdManager.S2SBidTokenCallback callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        // A null callback drops the token silently; a null token is still delivered.
        if (callback != null) {
            callback.onComplete(token);
        }
    }
}
