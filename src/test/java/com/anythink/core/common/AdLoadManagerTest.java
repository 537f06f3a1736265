/*
 * Tests how AdLoadManager loads shared placements. onStrategyReady preloads queued placements.
 * requestLoad and loadPlacementInternal load or not depending on a placement's load types.
 * loadPlacementById loads by id, and setSharedConfig passes local extras to the placement
 * managers. Loads finish asynchronously, so counts are polled from PlacementAdManagerRegistry. The
 * SdkManager singleton gets a context and app id before each test.
 */
package com.anythink.core.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.anythink.core.api.ATSharedPlacementConfig;
import com.anythink.core.common.d.SdkManager;
import com.anythink.core.common.shared.SharedPlacementItem;
import com.anythink.core.common.shared.StrategyInfo;
import com.anythink.core.strategy.ConfigResponse;
import com.anythink.core.strategy.StrategyConfig;
import com.anythink.core.strategy.StrategyManager;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoadManagerTest {

    @Before
    public void setUp() {
        SdkManager.getInstance().context = RuntimeEnvironment.getApplication();
        SdkManager.getInstance().appId = "app-shared";
    }

    /**
     * Adds a placement to the strategy; calling with no types stores null load types rather than
     * an empty array.
     */
    private static SharedPlacementItem item(StrategyInfo info, String id, int format, Integer... types) {
        SharedPlacementItem item = new SharedPlacementItem();
        item.placementId = id;
        item.format = format;
        item.loadTypes = types.length == 0 ? null : types;
        info.placements.add(item);
        return item;
    }

    private static ConfigResponse config(String placementId, String sharedId) {
        ConfigResponse response = new ConfigResponse();
        response.placementId = placementId;
        response.sharedPlacementId = sharedId;
        return response;
    }

    /**
     * A placement with no registered manager counts as zero ads.
     */
    private static int count(String id, int format) {
        PlacementAdManager manager = PlacementAdManagerRegistry.getInstance().find(id, String.valueOf(format));
        return manager == null ? 0 : manager.ads.size();
    }

    /**
     * The ads cached for the placement once there are at least the expected many (or after 10 s),
     * counted again half a second later, so that a load that should not come has arrived by then.
     */
    private static int ads(String id, int format, int expected) throws InterruptedException {
        for (int i = 0; i < 100 && count(id, format) < expected; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(500);
        return count(id, format);
    }

    @Test
    public void preloadRunLoadsQueuedPlacementsOneBatchAtATime() throws Exception {
        StrategyInfo info = new StrategyInfo();
        info.enabled = true;
        // Loads at most one placement at a time, so A and B load in turn.
        info.maxConcurrentCount = 1;
        item(info, "A", 1, 10);
        item(info, "B", 3, 10, 11);
        // C has no load types and is never preloaded, so it still has no ads after the wait.
        item(info, "C", 0);
        AdLoadManager.getInstance().onStrategyReady(info);
        // Loading has already begun when onStrategyReady returns.
        assertTrue(AdLoadManager.getInstance().isLoading());
        assertEquals(1, ads("A", 1, 1));
        assertEquals(1, ads("B", 3, 1));
        assertEquals(0, ads("C", 0, 0));
    }

    @Test
    public void forcedTriggeredAndByIdLoadsFollowTheirLoadTypes() throws Exception {
        StrategyInfo info = new StrategyInfo();
        info.delayedLoadTime = 100;
        item(info, "D", 2, 12, 15);
        item(info, "E", 3, 6);
        AdLoadManager manager = AdLoadManager.getInstance();
        // Two requests for the same shared placement D still cache only one ad.
        manager.requestLoad(info, config("P", "D"), null);
        manager.requestLoad(info, config("P", "D"), null);
        assertEquals(1, ads("D", 2, 1));

        StrategyConfig strategy = new StrategyConfig();
        strategy.sharedPlacementStrategy = info;
        // Saves the strategy so loadPlacementInternal can find D's shared settings through
        // StrategyManager.
        StrategyManager.getInstance(SdkManager.getInstance().getContext()).saveStrategy(SdkManager.getInstance().getContext(), strategy, SdkManager.getInstance().getAppId());
        // Type 15 requested under D's own id adds nothing, while the same request under P2 loads a
        // second ad.
        manager.loadPlacementInternal(config("D", "D"), 15, null, null);
        assertEquals(1, ads("D", 2, 1));
        manager.loadPlacementInternal(config("P2", "D"), 15, null, null);
        assertEquals(2, ads("D", 2, 2));

        // D already holds two ads and gets no more; E, with none, gets one.
        manager.loadPlacementById("D", null);
        manager.loadPlacementById("E", null);
        assertEquals(2, ads("D", 2, 2));
        assertEquals(1, ads("E", 3, 1));
        // A placement is ready when its shared placement has a cached ad; an unknown shared id is
        // not ready.
        assertTrue(manager.isPlacementReady(config("P", "E")));
        assertFalse(manager.isPlacementReady(config("P", "X")));

        ATSharedPlacementConfig shared = new ATSharedPlacementConfig();
        Map<String, Object> extra = Collections.singletonMap("k", "v");
        shared.interstitialLocalExtra = extra;
        manager.setSharedConfig(shared);
        // Placement E, format 3, receives the interstitial extras, while D, format 2, gets none.
        assertSame(extra, PlacementAdManagerRegistry.getInstance().find("E", "3").localExtra);
        assertNull(PlacementAdManagerRegistry.getInstance().find("D", "2").localExtra);
    }
}
