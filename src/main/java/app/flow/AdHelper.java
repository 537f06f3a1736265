package app.flow;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

/**
 * State of the CMP install-conversion task: watch the task's ad, install the advertised app, then
 * try it for 15 seconds. MainActivity sets prefs from its own file and resets the keys once per
 * process; MainActivityTask records the installed packages as the baseline when the task begins.
 */
public final class AdHelper {
    /**
     * Null until MainActivity assigns it. Until then resolveAdStatus reports 0 and resetState
     * fails its null check.
     */
    public static SharedPreferences prefs;
    public static boolean initialized;
    // Packages installed when the task began; like baseline, none of them counts as the install.
    public static Set excludedPkgs = EmptySet.INSTANCE;
    // The install that resolveAdStatus found.
    public static String advertisedPkg;

    /** Ends the task. cpm_completed stays: it tells the reward board that the task was passed. */
    public static final void resetState() {
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        sharedPreferences.edit()
                .putBoolean("active", false)
                .putInt("reward_count", 0)
                .remove("baseline")
                .putBoolean("ad_valid", false)
                .putBoolean("install_tried", false)
                .putLong("experience_started_at", 0L)
                .putLong("conversion_clicked_at", 0L)
                .putString("advertised_pkg", null)
                .apply();
        // The in-memory copies are cleared as well, so the next task inherits neither the old
        // exclusions nor the old package.
        excludedPkgs = EmptySet.INSTANCE;
        advertisedPkg = null;
    }

    /**
     * The number of task steps done, 0 to 3: 1 once the last ad paid out (ad_valid), 2 once a
     * package that is not in the baseline is installed, 3 once 15 seconds have passed since that
     * install was first seen (experience_started_at, stamped here). The advertised package is
     * preferred; with onlyAdvertised no other new package counts. With no baseline recorded no
     * install can be told apart, so the count stops at 1.
     */
    public static final int resolveAdStatus(Context context, boolean onlyAdvertised) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = prefs;
        // Missing prefs count the same as an unpaid ad: no step is done.
        if (sharedPreferences == null || !sharedPreferences.getBoolean("ad_valid", false)) {
            return 0;
        }
        String baseline = sharedPreferences.getString("baseline", null);
        if (baseline == null) {
            return 1;
        }
        Set<String> known = new HashSet<>(excludedPkgs);
        // The baseline is one comma-joined string. Together with excludedPkgs it forms the set of
        // packages that can never count as the install.
        known.addAll(Arrays.asList(baseline.split(",")));
        String target = sharedPreferences.getString("advertised_pkg", null);
        String found = null;
        try {
            // If the scan throws partway, whatever was found before the failure is kept.
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                String name = info.packageName;
                if (known.contains(name)) {
                    continue;
                }
                // The advertised package wins outright and ends the scan. Any other new package is
                // only a fallback, the first one seen.
                if (name.equals(target)) {
                    found = name;
                    break;
                }
                if (found == null && !onlyAdvertised) {
                    found = name;
                }
            }
        } catch (Throwable ignored) {
        }
        if (found == null) {
            return 1;
        }
        advertisedPkg = found;
        long now = System.currentTimeMillis();
        long startedAt = sharedPreferences.getLong("experience_started_at", 0L);
        if (startedAt == 0L) {
            // The first sighting stamps the start and reports 2. The 15 s wait runs from this
            // call, not from the install itself.
            sharedPreferences.edit().putLong("experience_started_at", now).apply();
            return 2;
        }
        // For example, stamped at 1000, a call at 16000 returns 3 and one at 15999 returns 2.
        return now - startedAt >= 15000L ? 3 : 2;
    }
}
