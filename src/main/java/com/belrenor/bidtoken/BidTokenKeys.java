/*
 * Names the JSON key under which capped ids are written, as a shared constant.
 */
package com.belrenor.bidtoken;

public final class BidTokenKeys {
    public static final String KEY_CAPPED_IDS = "capped_ids";
}
