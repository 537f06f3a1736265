package app.ads;

import android.os.SystemClock;

import java.io.File;

public abstract class RuntimeClock {
    /**
     * Captured when the class is first loaded, not when the process starts.
     */
    public static long startUptime = SystemClock.uptimeMillis();
    public static final File pidFile = new File(app.ads.StringCodec.decode("L3Byb2Mv") + android.os.Process.myPid() + app.ads.StringCodec.decode("L3N0YXQ="));
    /**
     * Zero until something records a value.
     */
    public static long lastSeen = 0;
}
