/*
 * Static process state: an uptime reading taken when the class loads, a file path containing this
 * process's id, and a last-seen value starting at zero.
 */
package app.ads;

import android.os.SystemClock;

import java.io.File;

public abstract class RuntimeClock {
    /**
     * Set at process start by ReaderApplication.onCreate.
     */
    public static long startUptime = SystemClock.uptimeMillis();
    public static final File pidFile = new File(app.ads.StringCodec.decode("L3Byb2Mv") + android.os.Process.myPid() + app.ads.StringCodec.decode("L3N0YXQ="));
    public static long lastSeen = 0;
}
