package com.belrenor.webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.ConsoleMessage;

import org.robolectric.RuntimeEnvironment;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.bridge.TemplateBridge;
import com.belrenor.error.ErrorInfo;
import com.belrenor.preload.WebViewCache;
import com.belrenor.sdk.basead.webtemplet.WTWebView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * failure keeps the last reported error and successes counts onLoadSuccess calls within a test.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private final WTWebView webView = new WTWebView(RuntimeEnvironment.getApplication());
    private final ErrorInfo[] failure = new ErrorInfo[1];
    private int successes;

    /**
     * cacheMode 1 is the mode in which a finished page is put into WebViewCache under cacheKey.
     */
    private WebViewHolder holder(int cacheMode) {
        WebViewHolder holder = new WebViewHolder();
        holder.cacheKey = "k1";
        holder.webView = webView;
        holder.cacheMode = cacheMode;
        holder.loadListener = new WebViewHolder.LoadListener() {
            @Override
            public void onLoadFailed(ErrorInfo error) {
                failure[0] = error;
            }

            @Override
            public void onLoadSuccess() {
                successes++;
            }
        };
        return holder;
    }

    @Test
    public void pageBridgeCallsReachTheBridgeAndOtherLinesDoNot() {
        ConsoleBridgeChromeClient client = new ConsoleBridgeChromeClient();
        TemplateBridge bridge = new TemplateBridge();
        client.consoleBridge = new ConsoleBridge();
        client.consoleBridge.handler = bridge;
        // Only LOG messages starting with atwt: are consumed; the text after the prefix goes to
        // the bridge and switches the protocol to NEW_PROTOCOL.
        assertTrue(client.onConsoleMessage(new ConsoleMessage("atwt:{\"m\":\"close\"}", "", 1, ConsoleMessage.MessageLevel.LOG)));
        // The same prefix at WARNING level is left to the console.
        assertFalse(client.onConsoleMessage(new ConsoleMessage("atwt:x", "", 1, ConsoleMessage.MessageLevel.WARNING)));
        assertFalse(client.onConsoleMessage(new ConsoleMessage("hello", "", 1, ConsoleMessage.MessageLevel.LOG)));
        assertEquals("[{\"m\":\"close\"}]", bridge.calls.toString());
        assertEquals(BridgeProtocol.NEW_PROTOCOL, client.consoleBridge.protocol);
    }

    @Test
    public void loadErrorIsReportedOnceAndDropsTheCachedView() {
        // WebViewCache.cachedViews is static, so each test removes what it added.
        WebViewCache.cachedViews.put("k1", webView);
        ErrorReportingWebViewClient client = new ErrorReportingWebViewClient(holder(1), false, new boolean[1]);
        client.handleReceivedError(webView, -999, "cancel", "file:///t");
        // After the first error, render loss and page finish report nothing more and count no
        // success.
        client.handleRenderProcessGone(webView);
        client.handlePageFinished(webView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30010", failure[0].code);
        // The detail joins the error code and description with an underscore.
        assertEquals("-999_cancel", failure[0].getDetail());
        assertEquals(0, successes);
        assertTrue(webView.released);
        assertNull(WebViewCache.cachedViews.remove("k1"));

        failure[0] = null;
        new ErrorReportingWebViewClient(holder(0), false, new boolean[1]).handleReceivedError(webView, -2, "x", "u");
        // Outside cache mode 1 the same error is reported as 10000.
        assertEquals("10000", failure[0].code);
    }

    @Test
    public void finishedPageIsCachedOnlyInCacheMode1() {
        // Both modes count a success; only mode 1 caches the view.
        new ErrorReportingWebViewClient(holder(0), false, new boolean[1]).handlePageFinished(webView);
        assertNull(WebViewCache.cachedViews.get("k1"));
        new ErrorReportingWebViewClient(holder(1), false, new boolean[1]).handlePageFinished(webView);
        assertSame(webView, WebViewCache.cachedViews.remove("k1"));
        assertEquals(2, successes);
    }

    @Test
    public void eventsGoIntoThePageWithTheirExtras() {
        Map<String, Object> params = new HashMap<>();
        params.put("click_type", 2);
        params.put("click_area", "cta");
        // Event 113 is sent as ad_event_click, with click_type renamed to cl_s_type.
        new AdEventReporter(webView, 113, params).run();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"ad_event_click\"") && script.contains("cl_s_type") && script.contains("cta"));

        webView.offer = new AdOffer() {
            public String getOfferType() { return ""; }
            public java.util.ArrayList getResourceUrls(com.belrenor.basead.model.AdConfig c, boolean b) { return null; }
            public java.util.ArrayList getExtraResourceUrls(com.belrenor.basead.model.AdConfig c) { return null; }
            public int getButtonCount() { return 0; }
        };
        webView.offer.clickUrl = "http://127.0.0.1/i.png";
        // The stage value 320 appears as image_width in the page's event data.
        webView.offer.setStage(320);
        webView.offer.setProgress(480);
        webView.offer.packageId = "p";
        webView.offer.videoWidth = 640;
        webView.offer.videoHeight = 360;
        new AdEventReporter(webView, 301, null).run();
        script = shadowOf(webView).getLastEvaluatedJavascript();
        // The offer data is embedded as a JSON string inside the script, so its quotes arrive
        // escaped.
        assertTrue(script, script.contains("image_width\\\":320") && script.contains("video_width\\\":640") && script.contains("video_height\\\":360"));
    }
}
