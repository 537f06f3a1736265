package app.ads;

/**
 * Named levels plus UNKNOWN for values that fit no named level.
 */
public enum Level {
    S,
    A,
    B,
    C,
    UNKNOWN
    }
