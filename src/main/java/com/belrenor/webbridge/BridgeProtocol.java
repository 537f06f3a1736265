/*
 * Console-message prefix of bridge calls and the new-protocol flag value.
 */
package com.belrenor.webbridge;

public final class BridgeProtocol {
    public static final String[] PREFIXES = {"atwt:"};
    public static final int NEW_PROTOCOL = 1;
}
