/*
 * Tests AdHelper.resolveAdStatus, which scores an ad task from preferences and installed packages.
 * It is 0 without a valid ad, 1 once "ad_valid" is set, 2 once a package outside the baseline is
 * installed, and 3 once "experience_started_at" lies 15 s back. Setup records the current packages
 * as baseline and excluded set, so only packages installed during a test count. State lives in
 * static fields reset after each test.
 */
package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.EmptySet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startTask() {
        List<String> names = new ArrayList<>();
        // Snapshot of the packages present before the test installs anything.
        for (PackageInfo info : app.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        AdHelper.prefs = app.getSharedPreferences("ad_task", 0);
        // The baseline is saved as one comma-joined string, and "active" marks the task as
        // running.
        AdHelper.prefs.edit().putBoolean("active", true).putString("baseline", String.join(",", names)).apply();
        AdHelper.excludedPkgs = new HashSet<>(names);
    }

    @After
    public void endTask() {
        AdHelper.prefs = null;
        // Kotlin's empty-set object restores the empty default.
        AdHelper.excludedPkgs = EmptySet.INSTANCE;
        AdHelper.advertisedPkg = null;
    }

    /**
     * Adds the package through Robolectric's shadow package manager, so later queries for
     * installed packages include it.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void resolveAdStatusCountsWatchInstallAndTrial() {
        assertEquals(0, AdHelper.resolveAdStatus(app, false));
        AdHelper.prefs.edit().putBoolean("ad_valid", true).apply();
        assertEquals(1, AdHelper.resolveAdStatus(app, false));
        install("com.example.game");
        assertEquals(2, AdHelper.resolveAdStatus(app, false));
        // The newly installed package is remembered as the advertised one.
        assertEquals("com.example.game", AdHelper.advertisedPkg);
        // A second call still yields 2; the status does not drop back.
        assertEquals(2, AdHelper.resolveAdStatus(app, false));
        // A start time 15 s in the past moves the status to 3.
        AdHelper.prefs.edit().putLong("experience_started_at", System.currentTimeMillis() - 15000L).apply();
        assertEquals(3, AdHelper.resolveAdStatus(app, false));
    }

    @Test
    public void advertisedInstallIsPreferredAndOnlyOneCountsWhenRequired() {
        AdHelper.prefs.edit().putBoolean("ad_valid", true).putString("advertised_pkg", "com.example.ad").apply();
        install("com.example.other");
        // With true, only the advertised package counts; com.example.other is new but not it, so
        // the status stays 1.
        assertEquals(1, AdHelper.resolveAdStatus(app, true));
        install("com.example.ad");
        // Both new packages are now installed, and the advertised one is the package chosen.
        assertEquals(2, AdHelper.resolveAdStatus(app, false));
        assertEquals("com.example.ad", AdHelper.advertisedPkg);
    }

    @Test
    public void resetStateEndsTheTaskButKeepsCpmCompleted() {
        AdHelper.prefs.edit().putBoolean("ad_valid", true).putBoolean("cpm_completed", true).apply();
        // The reset ends the task: "active" becomes false, the baseline is removed and the status
        // is 0 again, but "cpm_completed" stays.
        AdHelper.resetState();
        assertFalse(AdHelper.prefs.getBoolean("active", true));
        assertNull(AdHelper.prefs.getString("baseline", null));
        assertEquals(0, AdHelper.resolveAdStatus(app, false));
        assertTrue(AdHelper.prefs.getBoolean("cpm_completed", false));
    }
}
