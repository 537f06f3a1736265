/*
 * WebChromeClient that turns page console log lines into bridge calls and forwards page load
 * progress to a listener. Only LOG-level messages starting with "atwt:" reach the ConsoleBridge,
 * which is first switched to the new protocol. Every other message falls back to the default
 * handling. Both collaborators are public fields that may be left null.
 */
package com.belrenor.webbridge;

import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Objects;

public final class ConsoleBridgeChromeClient extends WebChromeClient {
    public ConsoleBridge consoleBridge;
    public ProgressListener progressListener;

    @Override
    public boolean onJsPrompt(final WebView view, final String url, final String message, final String defaultValue, final JsPromptResult result) {
        // Returning false leaves JavaScript prompts to WebView's default handling.
        return false;
    }

    @Override
    @SuppressWarnings("checkstyle:all")
    public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        if (consoleMessage != null && consoleMessage.messageLevel() != null) {
            switch (consoleMessage.messageLevel()) {
                case LOG:
                default:
                    Objects.toString(consoleMessage.messageLevel());
                    consoleMessage.message();
                    if (consoleMessage.messageLevel() != ConsoleMessage.MessageLevel.LOG) {
                        return super.onConsoleMessage(consoleMessage);
                    }
                    if (consoleBridge == null) {
                        return super.onConsoleMessage(consoleMessage);
                    }
                    final String msg = consoleMessage.message();
                    // log lines prefixed with "atwt:" are bridge calls from the page
                    if (!TextUtils.isEmpty(msg) && msg.startsWith("atwt:") && BridgeProtocol.PREFIXES[0].equals("atwt:")) {
                        // The protocol is set before handleMessage runs, so the handler sees
                        // NEW_PROTOCOL for this message.
                        consoleBridge.protocol = BridgeProtocol.NEW_PROTOCOL;
                        consoleBridge.handleMessage(msg);
                        return true;
                    }
                    return super.onConsoleMessage(consoleMessage);
            }
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(final WebView view, final int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress is forwarded after the default handling, and only when a listener is set.
        if (this.progressListener != null) {
            this.progressListener.onProgressChanged(view, newProgress);
        }
    }
}
