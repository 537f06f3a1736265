// Stand-in for the AnyThink SDK's payload encoder, which the app does not carry: the server's
// scheme is not in the tree, so the payload goes as Base64 of its UTF-8 text.
package com.anythink.core.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class Encoder {
    public static String encode(String text) {
        return text == null ? "" : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
