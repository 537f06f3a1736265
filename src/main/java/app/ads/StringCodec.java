package app.ads;

/**
 * Takes the code's hidden literals; they stay hidden, so the argument is handed back unchanged.
 */
public abstract class StringCodec {
    /**
     * Identity: returns its argument as is, so null gives null.
     */
    public static String decode(String encoded) {
        return encoded;
    }
}
