/*
 * Checks how the ANR monitor starts and reports. Without the native library, the start run for the
 * application leaves VerbAnrManager.instance disabled. init builds a handler, publishes it as
 * VerbAnrHandler.instance and prepares a dump directory. SysInfoTask writes an uptime line into
 * the static SysInfo header. VerbAnrHandler.instance is reset after each test so no handler
 * carries over.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import com.aegis.verbanr.VerbAnrHandler;
import com.milalor.reader.ReaderApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnrMonitorTest {

    @After
    public void forgetHandler() {
        // init stores its handler in this static field, so without the reset a later test would
        // still see the previous test's handler.
        VerbAnrHandler.instance = null;
    }

    @Test
    public void startWithoutNativeLibraryLeavesMonitorDisabled() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ReaderApplication);
        VerbAnrManager manager = VerbAnrManager.instance;
        assertNotNull(manager);
        // The pool runs its tasks in order, so this returns once the start task has run.
        AnrExecutors.executor.submit(new EmptyTask()).get();
        // With no native library to load, the start task leaves all three fields unset.
        assertFalse(manager.libraryLoaded);
        assertFalse(manager.enabled);
        assertNull(manager.handler);
    }

    @Test
    public void initUsesCacheDirAndRejectsAFileAsDumpDir() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VerbAnrManager manager = new VerbAnrManager();
        AnrConfig config = new AnrConfig();
        config.context = context;
        // With no dumpDir in the config, init falls back to "tktp_anr" under the cache directory
        // and creates it.
        VerbAnrManager.init(manager, config);
        assertSame(manager.handler, VerbAnrHandler.instance);
        assertSame(config, manager.handler.config);
        assertEquals(new File(context.getCacheDir(), "tktp_anr"), manager.handler.dumpDir);
        assertTrue(manager.handler.dumpDir.isDirectory());

        File file = new File(context.getCacheDir(), "dump");
        assertTrue(file.createNewFile());
        // The path now names an existing regular file, which init must reject with
        // IllegalArgumentException; reaching fail() means it accepted it.
        config.dumpDir = file.getPath();
        try {
            VerbAnrManager.init(manager, config);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void sysInfoHeaderCountsUptimeFromProcessStart() {
        // Robolectric's clock moves only when advanced, so the task and the expected value below
        // read the same instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(42));
        new SysInfoTask(RuntimeEnvironment.getApplication(), 0).run();
        String uptime = "\nuptime: " + (SystemClock.uptimeMillis() - Process.getStartUptimeMillis()) + "\n";
        // The whole header is the failure message, so a mismatch shows what was written.
        assertTrue(SysInfo.header, SysInfo.header.contains(uptime));
    }
}
