/*
 * Stand-in for the app's JNI bridge to its native crypto library, which this build does not carry.
 * The method stays native and no library is loaded, so a call throws UnsatisfiedLinkError and
 * SeedProvider falls back to its empty seed, as it does on a device without the library.
 */
package com.milalor.reader.security;

public final class CryptoNative {

    public static final CryptoNative INSTANCE = new CryptoNative();

    private CryptoNative() {
    }

    public final native String nativeSeed();
}
