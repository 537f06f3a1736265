package com.belrenor.webbridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the page's bridge calls ("atwt:" console lines) and hands their text after the prefix
 * to the handler.
 */
public final class ConsoleBridge {
    public int protocol;
    public Function1<String, Unit> handler;

    public void handleMessage(String message) {
        if (handler != null) {
            // The message must start with the prefix; one shorter than the prefix throws.
            handler.invoke(message.substring(BridgeProtocol.PREFIXES[0].length()));
        }
    }
}
