/*
 * Tests for animated ad player views: progress ticking with quartile reports, skip clicks, image
 * loaders that fill the views, album and pager animators, and a web landing page player with its
 * download handling. A shared listener writes start, quartile percentages, finish, error codes and
 * skips into one list, so each test checks order with a single string comparison. The tests set
 * view fields directly to the state a playing view would have, then drive the handlers, loaders
 * and tasks by hand.
 */
package com.belrenor.animplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.belrenor.basead.model.AdConfig;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.error.ErrorInfo;
import com.belrenor.sdk.basead.ui.WrapRoundImageView;
import com.belrenor.sdk.basead.ui.animplayerview.AlbumScaleAnimPlayerView;
import com.belrenor.sdk.basead.ui.animplayerview.BaseAnimPlayerView;
import com.belrenor.sdk.basead.ui.animplayerview.ViewPagerAnimPlayerView;
import com.belrenor.sdk.basead.ui.animplayerview.WebLandpagePlayerView;
import com.belrenor.sdk.core.SDKContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnimPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    /**
     * Only start, finish, error, progress and skip are recorded. The other callbacks do nothing,
     * so the list shows just the milestone sequence.
     */
    private final PlayerEventListener listener = new PlayerEventListener() {
        public void onStart() { events.add("start"); }
        public void onPlay() { }
        public void onResume() { }
        public void onPause() { }
        public void onPlayTime(long duration) { }
        public void onTimeUpdate(long playTime) { }
        public void onFinish() { events.add("finish"); }
        public void onError(ErrorInfo error) { events.add("error " + error.code); }
        public void onProgress(int progress) { events.add(String.valueOf(progress)); }
        public void onSkip() { events.add("skip"); }
        public void onBuffer() { }
    };

    /**
     * A minimal concrete subclass, so the base player view can be built directly.
     */
    static class Player extends BaseAnimPlayerView {
        Player(Context context) {
            super(context);
        }
    }

    /**
     * Builds an offer stub that reports the given type and has no resource urls or buttons.
     */
    public static AdOffer offer(String type) {
        return new AdOffer() {
            public String getOfferType() { return type; }
            public ArrayList getResourceUrls(AdConfig adConfig, boolean flag) { return null; }
            public ArrayList getExtraResourceUrls(AdConfig adConfig) { return null; }
            public int getButtonCount() { return 0; }
        };
    }

    @Test
    public void tickerPlaysTheClockToTheEnd() throws Exception {
        Player view = new Player(app);
        view.playerListener = listener;
        // The marks fall at a quarter, half and three quarters of a 1000 ms duration.
        view.duration = 1000;
        view.firstQuartilePosition = 250;
        view.midpointPosition = 500;
        view.thirdQuartilePosition = 750;
        // As the player view starts: playing from now, ticks handled on the main looper.
        view.startTime = SystemClock.elapsedRealtime();
        view.isPlaying = true;
        view.progressHandler = new ProgressHandler(view, Looper.getMainLooper());
        Thread ticker = new Thread(new ProgressTicker(view));
        ticker.start();
        // Each posted tick is handled, then the clock moves 100 ms, so every quarter gets ticks
        // however slowly the ticker thread runs (the 60 s wait is only a safety bound).
        long deadline = System.currentTimeMillis() + 60_000;
        // Stops once finish is recorded or the deadline passes, whichever comes first.
        while (!events.contains("finish") && System.currentTimeMillis() < deadline) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
                continue;
            }
            shadowOf(Looper.getMainLooper()).idle();
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        }
        ticker.join(60_000);
        // Each quartile is reported exactly once, between start and finish.
        assertEquals("[start, 25, 50, 75, finish]", events.toString());
        assertFalse(ticker.isAlive());
        // After finishing, the view drops its listener, marks itself completed, and its position
        // has reached at least the duration.
        assertNull(view.playerListener);
        assertTrue(view.isCompleted);
        assertTrue(view.currentPosition >= 1000);
    }

    @Test
    public void aTickPastSeveralMarksReportsOneQuartile() {
        Player view = new Player(app);
        view.playerListener = listener;
        view.isPlaying = true;
        view.duration = 2000;
        view.firstQuartilePosition = 250;
        view.midpointPosition = 500;
        view.thirdQuartilePosition = 750;
        // 800 ms of a 2000 ms run have elapsed, already past all three marks. Robolectric's clock
        // does not move between these calls.
        view.startTime = SystemClock.elapsedRealtime() - 800;
        ProgressHandler handler = new ProgressHandler(view, Looper.getMainLooper());
        handler.handleMessage(handler.obtainMessage(1));
        // Even though all marks are passed, one tick reports only 25. Each later tick reports one
        // more mark, 50 then 75.
        assertEquals("[start, 25]", events.toString());
        handler.handleMessage(handler.obtainMessage(1));
        handler.handleMessage(handler.obtainMessage(1));
        assertEquals("[start, 25, 50, 75]", events.toString());
        // A tick while not playing reports nothing, so the list stays at four entries.
        view.isPlaying = false;
        handler.handleMessage(handler.obtainMessage(1));
        assertEquals(4, events.size());
    }

    @Test
    public void skipReachesTheListener() {
        Player view = new Player(app);
        // A skip click with no listener records nothing. Once a listener is set, one click reports
        // a single skip.
        new SkipClickListener(view).onClick(view);
        view.playerListener = listener;
        new SkipClickListener(view).onClick(view);
        assertEquals("[skip]", events.toString());
    }

    @Test
    public void resizedImageFillsBothViewsAndIgnoresStaleUrls() {
        Player view = new Player(app);
        view.playerListener = listener;
        view.imageUrl = "u1";
        view.mainImageView = new WrapRoundImageView(app);
        view.backgroundImageView = new ImageView(app);
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        // The loader resizes to 40 by 20, half of the 80 by 40 bitmap.
        ResizedImageLoader loader = new ResizedImageLoader(view, 40, 20);
        // A result for a url other than the view's current image url is dropped, leaving the main
        // image empty.
        loader.onLoaded("old", bitmap);
        assertNull(view.mainImageView.getDrawable());
        loader.onLoaded("u1", bitmap);
        // The main image takes the resized 40-wide bitmap at once. The background gets the
        // original 80-wide bitmap only after the main looper runs.
        assertEquals(40, view.mainImageView.getDrawable().getIntrinsicWidth());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(80, view.backgroundImageView.getDrawable().getIntrinsicWidth());
        // A failed load for the current url reports error 40003 to the listener.
        loader.onLoadFailed("u1");
        assertEquals("[error 40003]", events.toString());
    }

    @Test
    public void albumAndPagerAnimatorsAreBuiltOnceAndStartWhenAsked() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        AlbumScaleAnimPlayerView album = new AlbumScaleAnimPlayerView(app) { };
        album.imageUrl = "a";
        album.pendingStart = true;
        AlbumScaleLoadCallback albumLoad = new AlbumScaleLoadCallback(album);
        // The first load attaches the scale animator to the album and starts it because a start
        // was pending, then clears the pending flag.
        albumLoad.onLoaded("a", bitmap);
        assertSame(album, album.scaleAnimatorView.getParent());
        assertTrue(album.scaleAnimatorView.started);
        assertFalse(album.pendingStart);
        Object first = album.scaleAnimatorView;
        // A second load reuses the existing animator instead of building another.
        albumLoad.onLoaded("a", bitmap);
        assertSame(first, album.scaleAnimatorView);

        ViewPagerAnimPlayerView pager = new ViewPagerAnimPlayerView(app) { };
        pager.imageUrl = "p";
        pager.pagerBackgroundView = new ImageView(app);
        ViewPagerImageLoader pagerLoad = new ViewPagerImageLoader(pager, new WrapRoundImageView(app), new WrapRoundImageView(app));
        // The pager gets a single child, the animator holding both image views, which is not
        // started. The background image is filled after the looper runs.
        pagerLoad.onLoaded("p", bitmap);
        assertEquals(1, pager.getChildCount());
        assertEquals(2, pager.mainImgAnimatorView.getChildCount());
        assertFalse(pager.mainImgAnimatorView.started);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(pager.pagerBackgroundView.getDrawable());
    }

    @Test
    public void landingPageLoadsInAHiddenWebViewThatSlidesIn() {
        // The subclass records redirect urls into the shared event list.
        WebLandpagePlayerView view = new WebLandpagePlayerView(app) {
            public void recordRedirectUrl(String url) {
                events.add("redirect " + url);
            }
        };
        view.contentView = new View(app);
        view.landpageData = "http://127.0.0.1/landing";
        // Setup creates the web view hidden with GONE and marks it ready before any page is
        // loaded.
        new WebViewSetupTask(view, app).run();
        assertTrue(view.webViewReady);
        assertEquals(View.GONE, view.webView.getVisibility());
        // Loading sets result type 1, loads the landing url, records it as a redirect, and gives
        // the web view the slide-in animation.
        new WebLandpageLoadTask(view).run();
        assertEquals(1, view.resultType);
        assertEquals("http://127.0.0.1/landing", shadowOf(view.webView).getLastLoadedUrl());
        assertEquals("[redirect http://127.0.0.1/landing]", events.toString());
        assertSame(view.slideInAnimation, view.webView.getAnimation());
    }

    @Test
    public void downloadsGoToTheClickHandlerOrTheBrowser() {
        SDKContext.getInstance().context = app;
        WebLandpagePlayerView view = new WebLandpagePlayerView(app) {
            public void recordRedirectUrl(String url) { }
        };
        DownloadStartListener downloads = new DownloadStartListener(view, app);
        // No offer: the url opens in the browser.
        downloads.onDownloadStart("http://127.0.0.1/a.apk", "", "", "", 0);
        // The browser fallback sets result type 11 and page state 2, and starts an activity whose
        // data is the download url.
        assertEquals(11, view.resultType);
        assertEquals(2, view.pageState);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("http://127.0.0.1/a.apk", opened.getDataString());

        view.adOffer = offer("app");
        view.adOffer.adType = "com.example.app";
        view.offerSetting = new Object();
        // The click handler accepts only urls ending in .apk.
        view.offerClickHandler = (context, offer, setting, url) -> url.endsWith(".apk");
        downloads.onDownloadStart("http://127.0.0.1/b.apk", "", "", "", 0);
        // When the handler accepts, result type becomes 6, fetch state becomes 1, and no activity
        // is started.
        assertEquals(6, view.resultType);
        assertEquals(1, view.apkFetchState);
        assertNull(shadowOf(app).getNextStartedActivity());
        downloads.onDownloadStart("http://127.0.0.1/c.zip", "", "", "", 0);
        // When the handler refuses, result type becomes 7, fetch state becomes 2, and the url
        // falls back to the browser.
        assertEquals(7, view.resultType);
        assertEquals(2, view.apkFetchState);
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }
}
