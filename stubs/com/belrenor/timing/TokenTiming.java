// Stand-in for the belrenor SDK's bid-token timing values, not carried in this app.
package com.belrenor.timing;

public final class TokenTiming {
    private static final TokenTiming instance = new TokenTiming();
    public long alValue;
    public long mkValue;

    public static TokenTiming getInstance() {
        return instance;
    }

    public long getAlValue() {
        return alValue;
    }
}
