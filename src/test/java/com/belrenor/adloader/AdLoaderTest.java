/*
 * Tests for ad loaders: how a banner loader's state follows the offer stored under its unit id,
 * how banner views are built and kept, how load callbacks reach the mediation listener, and which
 * splash view is built for a given offer and config. The tests share a placement and an offer, and
 * they use process-wide singletons: the offer repository, the unit state manager and the install
 * tracker. For that reason the state test clears the repository at the end. State is read on a
 * worker thread and callbacks are checked after draining the main looper where posted work
 * matters.
 */
package com.belrenor.adloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import android.widget.FrameLayout;

import com.belrenor.ad.AdTemplate;
import com.belrenor.adview.AdViewHolder;
import com.belrenor.basead.model.AdConfig;
import com.belrenor.china.formatbusiness.ui.BubbleVibrationSinglePictureSplashATView;
import com.belrenor.model.DisplaySetting;
import com.belrenor.sdk.basead.ui.AsseblemCardSplashATView;
import com.belrenor.sdk.basead.ui.MraidSplashATView;
import com.belrenor.basead.model.FeedbackOffer;
import com.belrenor.error.ErrorInfo;
import com.belrenor.offerload.OfferRepository;
import com.belrenor.params.LoaderParams;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.proxy.LoadListenerProxy;
import com.belrenor.sdk.basead.ui.MraidBannerATView;
import com.belrenor.sdk.basead.ui.SdkBannerATView;
import com.belrenor.sdk.core.SDKContext;
import com.belrenor.slot.SlotDetail;
import com.belrenor.task.InstallTracker;
import com.belrenor.task.UnitStateManager;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final PlacementInfo placement = new PlacementInfo();
    private final FeedbackOffer offer = new FeedbackOffer();

    /**
     * Gives the placement and the slot the same unit id, banner1, which is also the key the test
     * later stores the offer under in the repository.
     */
    private BannerAdLoader loader() {
        SDKContext.getInstance().context = app;
        placement.unitId = "banner1";
        LoaderParams params = new LoaderParams();
        params.slot = new SlotDetail();
        params.slot.unitId = "banner1";
        return new BannerAdLoader(app, placement, params);
    }

    /**
     * Runs resolveState on a new thread and waits for it. The one-element array carries the result
     * out, because a lambda can only write through an effectively final reference.
     */
    private int stateOffMain(BaseAdLoader loader) throws InterruptedException {
        int[] state = new int[1];
        Thread thread = new Thread(() -> state[0] = loader.resolveState());
        thread.start();
        thread.join();
        return state[0];
    }

    @Test
    public void stateFollowsTheStoredOfferAndBannerIsBuiltOnce() throws Exception {
        BannerAdLoader loader = loader();
        assertEquals(0, loader.resolveState());
        assertEquals(0, stateOffMain(loader));
        // Before this, with no stored offer, state is 0 both on the test thread and off it.
        OfferRepository.getInstance(app).offers.put("banner1", offer);
        offer.videoUrl = "http://127.0.0.1/v.mp4";
        // An offer with a video url resolves to 3, and then no banner view is built.
        assertEquals(3, stateOffMain(loader));
        assertNull(loader.getBannerView());
        offer.videoUrl = null;
        // Without a video url, state is -1 and the banner loader builds an SdkBannerATView and
        // returns that same instance on the next call until destroyViews.
        assertEquals(-1, stateOffMain(loader));
        SdkBannerATView banner = (SdkBannerATView) loader.getBannerView();
        assertSame(banner, loader.getBannerView());
        loader.destroyViews();
        assertTrue(banner.destroyed);

        offer.rank = 1;
        // After destroyViews, the next call builds a new view, and rank 1 selects the MRAID
        // banner.
        assertTrue(loader.getBannerView() instanceof MraidBannerATView);
        loader.reportRequest();
        loader.reportRequest();
        // After two request reports, state is 2 and the unit state manager holds 1 for banner1.
        // Flagging the offer then gives state 1.
        assertEquals(2, stateOffMain(loader));
        assertEquals(Integer.valueOf(1), UnitStateManager.getInstance().updates.get("banner1"));
        offer.isFlagged = true;
        assertEquals(1, stateOffMain(loader));
        OfferRepository.getInstance(app).offers.clear();
    }

    @Test
    public void loadResultsReachTheMediationListenerWithTheMaterial() throws Exception {
        // Binding port 0 lets the OS pick a free port. Every path answers with the two-byte body
        // "//", matching the declared length of 2.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("//".getBytes());
            exchange.close();
        });
        server.start();
        BannerAdLoader loader = loader();
        loader.extras = new HashMap();
        loader.adSettings = new AdConfig() { };
        // The extras map and reportMaterial must be set for the cached callback to write material
        // details into extras.
        loader.adSettings.reportMaterial = true;
        LoadListenerProxy proxy = new LoadListenerProxy();
        // Loader results pass through the tracking listener into the proxy, which records which
        // callbacks fired.
        AdLoadCallback callback = new AdLoadCallback(loader, "banner1", new TrackingListener(loader, proxy));
        offer.imageUrl = "http://127.0.0.1/i.png";
        offer.packageName = "com.example.absent";
        offer.mraidJsUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/mraid.js";

        // A loaded offer marks data as loaded on the proxy and puts the offer on the install
        // tracker's watch list.
        callback.onOfferLoaded(offer);
        assertTrue(proxy.dataLoaded);
        assertTrue(InstallTracker.getInstance().watched.contains(offer));
        // Polls up to 600 times at 50 ms, about 30 seconds, until the stored mraid_js preference
        // equals the script url.
        for (int i = 0; i < 600 && !offer.mraidJsUrl.equals(app.getSharedPreferences("sdm_adx_rp_sdk", 0).getString("mraid_js", "")); i++) {
            Thread.sleep(50);
        }
        assertEquals(offer.mraidJsUrl, app.getSharedPreferences("sdm_adx_rp_sdk", 0).getString("mraid_js", ""));
        server.stop(0);

        // Caching sets the loader's response and displayed flag, and writes material type 1 and
        // the image url into extras.
        callback.onOfferCached(offer);
        assertSame(offer, loader.adResponse);
        assertTrue(loader.displayed && proxy.cacheLoaded);
        assertEquals(1, loader.extras.get("cached_ad_material_type"));
        assertEquals("http://127.0.0.1/i.png", loader.extras.get("sdm_ad_image_url"));

        callback.onOfferFailed(offer, new ErrorInfo("-1", "no fill"));
        assertEquals("-1", proxy.error.code);

        LoadRequest request = new LoadRequest();
        LoadListenerProxy relayed = new LoadListenerProxy();
        request.listener = relayed;
        // The forwarding callback hands the cached offer to the listener held by the request.
        new ForwardingCallback(request).onOfferCached(offer);
        assertTrue(relayed.cacheLoaded);
        // Runs anything the callbacks posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashViewFollowsTheDisplayTypeAndStyle() {
        SplashAdLoader loader = new SplashAdLoader(app, placement, new LoaderParams());
        FrameLayout container = new FrameLayout(app);
        ErrorInfo[] failed = new ErrorInfo[1];
        offer.config = new AdConfig() { };
        loader.viewHolder = new AdViewHolder(offer, placement);
        loader.viewHolder.listener = new AdTemplate() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onShowFailed(ErrorInfo error) {
                failed[0] = error;
            }
        };
        // Template mode 1 with a template url fails the show with code 40002 and adds nothing to
        // the container.
        offer.config.templateEnabled = 1;
        offer.config.templateUrl = "http://127.0.0.1/t.zip";
        new SplashViewCreator(loader, container).run();
        assertEquals("40002", failed[0].code);
        assertEquals(0, container.getChildCount());

        offer.config.templateEnabled = 2;
        offer.creativeType = 1;
        offer.config.styleId = 1;
        // Template mode 2 with creative type 1 and style 1 adds the bubble vibration
        // single-picture view as child 0.
        new SplashViewCreator(loader, container).run();
        assertTrue(container.getChildAt(0) instanceof BubbleVibrationSinglePictureSplashATView);

        offer.creativeType = 3;
        offer.config.styleId = 0;
        placement.displaySetting = new DisplaySetting();
        placement.displaySetting.assembleStyle = 2;
        loader.hasSkipped = true;
        // Creative type 3 with assemble style 2 builds the assembled card view, and since the
        // loader has skipped, that view does not count down.
        new SplashViewCreator(loader, container).run();
        assertTrue(loader.viewHolder.splashView instanceof AsseblemCardSplashATView);
        assertTrue(loader.viewHolder.splashView.dontCountDown);

        offer.rank = 1;
        new SplashViewCreator(loader, container).run();
        // The container is never cleared, so each successful run appends one child: indexes 0 and
        // 1 come from the two earlier runs, and this MRAID view lands at index 2.
        assertTrue(container.getChildAt(2) instanceof MraidSplashATView);
    }
}
