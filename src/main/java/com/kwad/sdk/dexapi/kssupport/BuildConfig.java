package com.kwad.sdk.dexapi.kssupport;

/**
 * Build switches of the support library; this is a release build.
 */
public final class BuildConfig {
    public static final boolean isDevelopEnable = false;
}
