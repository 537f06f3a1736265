/*
 * Tests how VestConfigLoader provides site info: read from the bundled config, with the reward and
 * interstitial ids falling back to the caller's default when the stored id is blank or no config
 * was found. The loader caches in two static fields, reset around every test so each one starts
 * unloaded.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VestConfigLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before and after, so each test starts unloaded and leaves no cache to the next.
     */
    @Before
    @After
    public void resetCache() {
        VestConfigLoader.cachedInfo = null;
        VestConfigLoader.siteInfoLoaded = false;
    }

    @Test
    public void readsIdsFromVestFile() {
        assertEquals(new SiteInfo("site_local", "Comic Reader", "Comic Reader", "app_local", "reward_main", "interstitial_main"),
                VestConfigLoader.instance.getConfig(context));
        // The file supplies an id, so the default passed here is not used.
        assertEquals("reward_main", VestConfigLoader.instance.getRewardId(context, AesDecryptor.decrypt("")));
        assertEquals("interstitial_main", VestConfigLoader.instance.getInterstitialId(context, AesDecryptor.decrypt("")));
    }

    @Test
    public void blankIdsFallBackToCallerDefault() {
        // A space-only id and an empty one both count as blank.
        VestConfigLoader.cachedInfo = new SiteInfo("site_local", "Comic Reader", "Comic Reader", "app_local", " ", "");
        VestConfigLoader.siteInfoLoaded = true;
        assertEquals("reward_default", VestConfigLoader.instance.getRewardId(context, "reward_default"));
        assertEquals("interstitial_default", VestConfigLoader.instance.getInterstitialId(context, "interstitial_default"));
    }

    @Test
    public void missingConfigFallsBackToCallerDefault() {
        // Marked loaded with no cached info, the loader does not read the file again; the file
        // holds reward_main, so getting the default proves no re-read.
        VestConfigLoader.siteInfoLoaded = true;
        assertEquals("reward_default", VestConfigLoader.instance.getRewardId(context, "reward_default"));
        assertEquals("interstitial_default", VestConfigLoader.instance.getInterstitialId(context, "interstitial_default"));
    }
}
