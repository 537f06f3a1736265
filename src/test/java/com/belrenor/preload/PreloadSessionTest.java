/*
 * These tests run PreloadSession against a local HttpServer that serves four bytes for .png and
 * .mp4 paths and 404 for anything else. The session's listener writes "ok" or the ErrorInfo into
 * outcome[0]. await polls that slot while idling the main looper, so callbacks posted from
 * background downloads are delivered. The tests cover an image download into the file cache, a
 * single video fetch, a missing image URL, a failed download, and the template stage's immediate
 * success and timeout.
 */
package com.belrenor.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.belrenor.basead.model.AdConfig;
import com.belrenor.basead.model.FeedbackOffer;
import com.belrenor.cache.FileCacheManager;
import com.belrenor.error.ErrorInfo;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.sdk.core.SDKContext;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreloadSessionTest {
    private HttpServer server;
    private String base;
    private final FeedbackOffer offer = new FeedbackOffer();
    private final PlacementInfo placement = new PlacementInfo();
    /**
     * A one-slot holder the anonymous listener can write to. It is null while no result has
     * arrived.
     */
    private final Object[] outcome = new Object[1];
    /**
     * Counts .mp4 requests, to show the video was fetched only once.
     */
    private final AtomicInteger videoGets = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        // The SDK context needs the application before any session or cache call.
        SDKContext.getInstance().context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port, read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith(".mp4")) {
                videoGets.incrementAndGet();
            }
            boolean found = path.endsWith(".png") || path.endsWith(".mp4");
            // A length of -1 sends no body, so a 404 closes without content.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? 4 : -1);
            if (found) {
                exchange.getResponseBody().write(new byte[]{1, 2, 3, 4});
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        offer.id = "o1";
        placement.unitId = "u1";
        placement.defaultConfig = new AdConfig() { };
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private PreloadSession session() {
        // Each call makes a fresh session with key "k", the false flag, and the shared offer and
        // placement.
        PreloadSession session = new PreloadSession("k", false, offer, placement);
        session.listener = new PreloadListener() {
            @Override
            public void onPreloadSuccess() {
                outcome[0] = "ok";
            }

            @Override
            public void onPreloadFail(ErrorInfo error) {
                outcome[0] = error;
            }
        };
        return session;
    }

    private void await() throws InterruptedException {
        // Polls at most 600 times at 50 ms, about 30 seconds, and stops as soon as a result
        // arrives.
        for (int i = 0; i < 600 && outcome[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void downloadsTheOfferImageIntoTheCacheThenSucceeds() throws Exception {
        offer.imageUrl = base + "a.png";
        session().startLoad();
        await();
        assertEquals("ok", outcome[0]);
        // The 4-byte response lands in the cache file for type 3. After success the manager keeps
        // no session.
        assertEquals(4, new File(FileCacheManager.getCachedResource(3, offer.imageUrl)).length());
        assertTrue(PreloadManager.getInstance().sessions.isEmpty());

        outcome[0] = null;
        session().startLoad();
        await();
        // A second load of the same image also reports success.
        assertEquals("ok", outcome[0]);
    }

    @Test
    public void videoOfferIsFetchedOnceThenSucceeds() throws Exception {
        offer.videoUrl = base + "v.mp4";
        PreloadSession session = session();
        session.isVideo = true;
        session.startLoad();
        await();
        assertEquals("ok", outcome[0]);
        // The video offer ends at progress 100, and the server saw exactly one .mp4 request.
        assertEquals(100, offer.getProgress());
        assertEquals(1, videoGets.get());
    }

    @Test
    public void missingImageOrFailedDownloadFails() throws Exception {
        // Without an image URL the session fails before any network work: the result is read
        // without awaiting. The error has code 30003 and names imageUrl.
        session().startLoad();
        ErrorInfo error = (ErrorInfo) outcome[0];
        assertEquals("30003", error.code);
        assertEquals("Incomplete resource allocation! MissResource: imageUrl", error.getMessage());

        outcome[0] = null;
        offer.imageUrl = base + "gone";
        session().startLoad();
        await();
        // A 404 ends with code -10000, and WebViewCache keeps no state for that URL.
        assertEquals("-10000", ((ErrorInfo) outcome[0]).code);
        assertNull(WebViewCache.states.get(offer.imageUrl));
    }

    @Test
    public void templateStageAdvancesWithoutPreloadAndFailsOnTimeout() {
        // A non-empty image URL plus one pending callback means the template stage's completion is
        // the last step.
        offer.imageUrl = "x";
        PreloadSession session = session();
        session.callbacks.remaining.set(1);
        // With its flag false, the stage completes at once and the session reports "ok" with no
        // looper idling.
        new TemplateStage(session, 5000L, 0L, false).startTemplatePreload(0L, "http://127.0.0.1/t.zip", "/t.zip");
        assertEquals("ok", outcome[0]);

        outcome[0] = null;
        // Building the stage alone is enough to arm its timeout. Idling 1000 ms on the main looper
        // delivers "h5 template load timeout".
        new TemplateStage(session(), 1000L, 0L, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNotNull(outcome[0]);
        assertEquals("h5 template load timeout", ((ErrorInfo) outcome[0]).desc);
    }
}
