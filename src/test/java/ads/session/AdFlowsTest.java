/*
 * Drives the reward and interstitial ad flows under Robolectric with a plain Activity as host. The
 * main looper's clock is advanced by hand to run posted callbacks and timeouts. Reward tests start
 * AdController.showRewardAdDefault, open the RewardAdActivity it launches and check the onShown
 * and result callbacks. Gate tests count how often one action runs. VestConfigLoader's static
 * cache is reset around every test, because configure writes to it directly.
 */
package ads.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.milalor.reader.ads.RewardAdActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.SiteInfo;
import app.config.VestConfigLoader;
import app.presenter.ChapterPresenter;

@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {
    /**
     * Every host that the reward flow passes to its onShown callback, in order.
     */
    private final List<Object> shown = new ArrayList<>();
    private final List<RewardAdResult> results = new ArrayList<>();
    private int runs;
    /**
     * Counts runs so the gate tests can check how many requests got through.
     */
    private final Function0 action = () -> {
        runs++;
        return Unit.INSTANCE;
    };
    private Activity host;

    /**
     * Runs before and after each test, so ids written by configure never reach another test and
     * the loader reads its file again.
     */
    @Before
    @After
    public void rereadVestFile() {
        VestConfigLoader.cachedInfo = null;
        VestConfigLoader.siteInfoLoaded = false;
    }

    @Before
    public void openHost() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle(long millis) {
        // Runs every main-looper task that comes due within the given time; idle(0) runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Overrides the app's ad ids, as a build with another vest.dat would; the ad stand-in still serves vest.dat's. */
    private static void configure(String rewardId, String interstitialId) {
        VestConfigLoader.cachedInfo = new SiteInfo("site", "app", "brand", "ad", rewardId, interstitialId);
        VestConfigLoader.siteInfoLoaded = true;
    }

    /** Starts a reward flow as the screens do and opens the ad host once the controller launches it. */
    private RewardAdActivity startRewardAd() {
        AdController.showRewardAdDefault(new AdController(1), host, shownHost -> {
            shown.add(shownHost);
            return Unit.INSTANCE;
        }, result -> {
            results.add((RewardAdResult) result);
            return Unit.INSTANCE;
        });
        // One second lets the controller launch the ad host through the shadow's started-activity
        // queue.
        idle(1000);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        RewardAdActivity ad = Robolectric.buildActivity(RewardAdActivity.class, intent).setup().get();
        // Runs the callbacks posted during setup, so onShown has fired and no result exists yet.
        idle(0);
        assertEquals(List.of(ad), shown);
        assertTrue(results.isEmpty());
        return ad;
    }

    @Test
    public void rewardAdWatchedToTheEndDeliversRewarded() {
        RewardAdActivity ad = startRewardAd();
        // 20 s is past the ad host's 15 s timeout, so the flow must have ended by now.
        idle(20000);
        assertEquals(List.of(new RewardAdResult(true, false, null)), results);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void rewardAdClosedEarlyIsNotRewardedAndEndsOnce() {
        RewardAdActivity ad = startRewardAd();
        // Closes the ad before it finishes, so the result must not be rewarded.
        ATRewardVideoAutoAd.closeShownAd();
        idle(20000);
        assertEquals(List.of(new RewardAdResult(false, false, null)), results);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void blankRewardPlacementEndsWithoutAd() {
        // A blank reward id yields the default result and no ad host is started.
        configure(" ", "interstitial_main");
        AdController.showRewardAdDefault(new AdController(1), host, shownHost -> Unit.INSTANCE, result -> {
            results.add((RewardAdResult) result);
            return Unit.INSTANCE;
        });
        idle(20000);
        assertEquals(List.of(new RewardAdResult()), results);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void gateLetsOneActionThroughAtATimeAndEverySecondOneFree() {
        // Two requests before idling run once; the third runs at once; the fourth waits until the
        // 20 s idle. That gives 0, 1, 2, 2, 3 runs.
        InterstitialActionGate gate = new InterstitialActionGate(new ChapterPresenter(host, 0), true);
        gate.request(action);
        gate.request(action);
        assertEquals(0, runs);
        idle(0);
        assertEquals(1, runs);
        gate.request(action);
        assertEquals(2, runs);
        gate.request(action);
        assertEquals(2, runs);
        idle(20000);
        assertEquals(3, runs);
    }

    @Test
    public void failedInterstitialStillRunsTheActionOnce() {
        configure("reward_main", "interstitial_unknown");
        // The unknown interstitial id fails, yet the action runs on the next idle and never again.
        new InterstitialActionGate(new ChapterPresenter(host, 2)).request(action);
        idle(0);
        assertEquals(1, runs);
        idle(20000);
        assertEquals(1, runs);
    }

    @Test
    public void timedOutInterstitialRunsTheActionOnceAfter15Seconds() {
        new InterstitialActionGate(new ChapterPresenter(host, 3)).request(action);
        // With the host finished, the action waits for the timeout: nothing at 14 s, one run by 20
        // s.
        host.finish();
        idle(14000);
        assertEquals(0, runs);
        idle(6000);
        assertEquals(1, runs);
    }
}
