/*
 * Sets up ANR monitoring for a manager. init reuses or creates the VerbAnrHandler, chooses and
 * creates the dump directory, and starts a one-time system-info thread. It then runs native
 * dump-stack setup followed by verb setup. Callers such as LibraryLoadTask run it under LOCK after
 * loading the native library, and they read and write the libraryLoaded and enabled flags. Each
 * setup failure surfaces as an exception.
 */
package app.ads;

import static app.ads.CommonUtils.logDebug;
import static app.ads.CommonUtils.logInfo;
import static app.ads.CommonUtils.logVerbose;

import android.content.Context;
import android.text.TextUtils;

import com.aegis.verbanr.VerbAnrHandler;

import java.io.File;
import java.io.IOException;

public final class VerbAnrManager {

    /**
     * Guards library loading and init, so they never run at the same time.
     */
    public static final Object LOCK = new Object();
    public static volatile VerbAnrManager instance;
    /**
     * Created lazily by init and also published as VerbAnrHandler.instance, so both references
     * point at the same object across repeated init calls.
     */
    public VerbAnrHandler handler;
    @SuppressWarnings("SpellCheckingInspection")
    public volatile boolean libraryLoaded;
    public volatile boolean enabled;

    /**
     * Must be called with LOCK held. Throws when the dump directory is a file, neither it nor a
     * context is given, or native setup returns a nonzero code.
     */
    public static void init(final VerbAnrManager self, final AnrConfig config) throws IOException {
        if (self.handler == null) {
            VerbAnrHandler.instance = self.handler = new VerbAnrHandler();
        }
        final VerbAnrHandler handler = self.handler;
        handler.config = config;

        final Context context = config.context;
        final String dumpDir = config.dumpDir;

        File dir;
        // A nonempty dumpDir takes priority. Only when it is null or empty does the context's
        // cache dir plus "tktp_anr" apply. Without both, init throws.
        if (!TextUtils.isEmpty(dumpDir)) {
            dir = new File(dumpDir);
            if (dir.isFile()) {
                throw new IllegalArgumentException(dir.getCanonicalPath() + " is a file, need a dir.");
            }
        } else {
            dir = null;
        }
        if (dir == null) {
            if (context != null) {
                dir = new File(context.getCacheDir(), "tktp_anr");
            } else {
                dir = null;
            }
        }
        if (dir == null) {
            throw new IllegalArgumentException("dumpDir or context is needed.");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        handler.dumpDir = dir;

        final Context headerContext = config.context;
        // Collects the static system info header once, on a low-priority daemon thread.
        if (SysInfo.started.compareAndSet(false, true)) {
            // The application context is preferred; the given context is the fallback when
            // getApplicationContext throws or returns null.
            Context applicationContext = null;
            if (headerContext != null) {
                try {
                    applicationContext = headerContext.getApplicationContext();
                } catch (final Throwable e) {
                }
            }
            final Context infoContext = applicationContext != null ? applicationContext : headerContext;
            final Thread thread = new Thread(new SysInfoTask(infoContext, 0), "VerbAnr-SysInfo");
            try {
                thread.setDaemon(true);
                thread.setPriority(Thread.MIN_PRIORITY);
                thread.start();
            } catch (final Throwable e) {
                try {
                    logDebug("initStaticHeader() >>> start thread failed");
                } catch (final Throwable e1) {
                }
                SysInfo.header = "";
            }
        }

        // Native setup receives the canonical dump path. A nonzero return code aborts init with
        // IllegalStateException before initVerb runs.
        final int code = VerbAnrHandler.initDumpStack(handler.dumpDir.getCanonicalPath(), "");

        if (code != 0) {
            logDebug("init() >>> Init dump stack fail: %d", code);
            throw new IllegalStateException("Init dump stack fail: " + code);
        }

        logVerbose("init() >>> start verb anr...");

        final int code2 = VerbAnrHandler.initVerb();

        if (code2 != 0) {
            logDebug("init() >>> verb anr fail: %s", code2);
            throw new IllegalStateException("Init verb fail: " + code2);
        }

        // The collectStack setting is only reported in this log line; nothing in init passes it to
        // the native calls.
        logInfo("init() >>> verb anr monitoring started. stackCollection=%s", config.collectStack ? "ON" : "OFF");
    }
}
