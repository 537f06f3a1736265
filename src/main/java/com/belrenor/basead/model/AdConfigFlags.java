package com.belrenor.basead.model;

/**
 * Global switch of the follow-up task codes (1003, 1004); off until the SDK turns it on.
 */
public final class AdConfigFlags {
    /**
     * One static value per process, shared by every ad; false by default.
     */
    public static boolean enabled;
}
