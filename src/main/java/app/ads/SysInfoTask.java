package app.ads;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Mode 0 collects the static system info header (package, device, GL version, process stat) into
 * SysInfo.header; a part that can't be read is left empty.
 */
public final class SysInfoTask implements Runnable {
    public final Context context;
    public final int mode;

    public SysInfoTask(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Every read is guarded, so header is always assigned, though any part may be empty. mode is
     * not read here.
     */
    @Override
    public final void run() {
        String[] glVersion = new String[1];
        try {
            // The listener only queries the default display; it needs no surface of its own.
            new EglQueryListener(glVersion).onSurfaceTextureAvailable(null, 0, 0);
        } catch (Throwable ignored) {
        }
        String stat = "";
        // Only the first line of the stat file is kept. A missing file or read error leaves stat
        // empty.
        try (BufferedReader reader = new BufferedReader(new FileReader(RuntimeClock.pidFile))) {
            String line = reader.readLine();
            if (line != null) {
                stat = line;
            }
        } catch (Throwable ignored) {
        }
        // uptime is milliseconds since RuntimeClock.startUptime. Both values come from the
        // uptimeMillis clock, so deep sleep is not counted.
        SysInfo.header = "package: " + (context != null ? context.getPackageName() : "")
                + "\ndevice: " + Build.MANUFACTURER + " " + Build.MODEL + " sdk " + Build.VERSION.SDK_INT
                + "\ngl: " + (glVersion[0] != null ? glVersion[0] : "")
                + "\nuptime: " + (SystemClock.uptimeMillis() - RuntimeClock.startUptime)
                + "\nstat: " + stat;
    }
}
