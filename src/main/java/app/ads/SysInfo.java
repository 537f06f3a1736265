package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The static system info header, collected once by SysInfoTask mode 0.
 */
public abstract class SysInfo {
    /**
     * A one-shot flag: compareAndSet(false, true) lets exactly one caller win.
     */
    public static final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Null until SysInfoTask has run; empty when it could not run.
     */
    public static volatile String header;
}
