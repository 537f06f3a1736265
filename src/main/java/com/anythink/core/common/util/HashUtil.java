package com.anythink.core.common.util;

import java.security.MessageDigest;

public final class HashUtil {

    /**
     * MD5 of the UTF-8 text as lowercase hex; "" when the text is null or the digest fails.
     */
    public static String hash(String text) {
        if (text == null) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Masking gives 0..255, e.g. byte -1 becomes 255 and prints "ff"; the result is
                // always 32 hex digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
