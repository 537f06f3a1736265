/*
 * Turns a network response into a string token for an S2S bid token callback, and delivers it
 * through a TokenCallbackRunnable posted to the main handler. A successful parse yields the
 * DensityUtil encoding of the response JSON. A missing response, body or parseable JSON, any
 * thrown error, or a call to onError each deliver an empty string instead.
 */
package com.belrenor.bidtoken;

import com.belrenor.request.RequestListener;
import com.belrenor.response.NetResponse;
import com.belrenor.response.NetResponseBody;
import com.belrenor.error.ErrorInfo;
import com.belrenor.sdk.api.ISDMAdManager;
import com.belrenor.handler.MainHandlerHolder;
import com.belrenor.util.DensityUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * Delivers the server-to-server bid token to the callback; an empty token on any failure.
 */
public final class TokenResponseListener implements RequestListener {


    public final ISDMAdManager.S2SBidTokenCallback callback;

    public TokenResponseListener(final String apikey, final Map map, final ISDMAdManager.S2SBidTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onBegin() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onPrepared(final NetResponse response) {
    }

    /**
     * Each exit posts exactly one runnable, so the callback receives one value per result.
     */
    @Override
    public final void onResult(final NetResponse response) {
        try {

            if (response == null) {
                MainHandlerHolder.getInstance().post(new TokenCallbackRunnable(callback, ""));
                return;
            }
            NetResponseBody body = response.getBody();

            if (body == null) {
                MainHandlerHolder.getInstance().post(new TokenCallbackRunnable(callback, ""));
                return;
            }

            final JSONObject entity = FileListUtils.parseJson(body.content);
            if (entity == null) {
                MainHandlerHolder.getInstance().post(new TokenCallbackRunnable(callback, ""));
                return;
            }

            // The JSON is reserialized with toString before encoding, so the token reflects the
            // parsed object rather than the raw body text.
            final String encrypted = DensityUtil.encode(entity.toString());

            MainHandlerHolder.getInstance().post(new TokenCallbackRunnable(callback, encrypted));

        } catch (final Throwable t) {
            t.getMessage();
            MainHandlerHolder.getInstance().post(new TokenCallbackRunnable(callback, ""));
        }
    }

    @Override
    public final void onError(final ErrorInfo error) {
        // Errors yield the same empty token as a failed parse, so callers cannot tell the two
        // cases apart from the value alone.
        error.getErrorInfo();
        final TokenCallbackRunnable runnable = new TokenCallbackRunnable(callback, "");
        MainHandlerHolder.getInstance().post(runnable);
    }
}
