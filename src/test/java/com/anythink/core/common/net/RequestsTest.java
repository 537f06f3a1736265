/*
 * Runs four request types against one catch-all loopback handler. The handler records the method,
 * the X-K header and the request body in seen, then answers {"a":1} with status 200 for /json and
 * 500 for any other path. Each test points a static URL field at the server, starts the request
 * with a Result callback and waits on its latch. It then checks both what the callback got and
 * what the server saw. The static URL fields keep the test values after each test.
 */
package com.anythink.core.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.anythink.core.api.AdError;
import com.anythink.core.common.DomainProvider;
import com.anythink.core.common.manager.Constants;
import com.anythink.core.common.model.HttpRequestInfo;
import com.anythink.core.common.model.PlanRequestInfo;
import com.anythink.core.common.model.StrategyRequestInfo;
import com.anythink.core.common.model.WaterfallRequestInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    private HttpServer server;
    private String base;
    private final Map<String, String> seen = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.put("method", exchange.getRequestMethod());
            seen.put("X-K", exchange.getRequestHeaders().getFirst("X-K"));
            // The whole request body is read before replying; for a GET it comes out as an empty
            // string.
            seen.put("body", new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            // Only the status depends on the path; the JSON body is the same for 200 and 500.
            boolean ok = exchange.getRequestURI().getPath().equals("/json");
            byte[] out = "{\"a\":1}".getBytes("UTF-8");
            exchange.sendResponseHeaders(ok ? 200 : 500, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Either callback counts the latch down, so await returns on success as well as on failure.
     */
    static final class Result extends BaseLoadCallback {
        final CountDownLatch done = new CountDownLatch(1);
        Object data;
        AdError error;

        @Override
        public void onLoadFinish(int type, Object result) {
            data = result;
            done.countDown();
        }

        @Override
        public void onLoadError(int type, String message, AdError adError) {
            error = adError;
            done.countDown();
        }

        /**
         * Fails the test if no callback arrives within 10 s, and returns this so the result can be
         * read in the same expression.
         */
        Result await() throws InterruptedException {
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @Test
    public void strategyRequestPostsEncodedPayloadAndPassesResponseOn() throws Exception {
        StrategyRequestInfo info = new StrategyRequestInfo();
        info.appId = "app1";
        info.placementId = "pl1";
        info.waterfall = new JSONArray().put(1);
        info.ruleId = "r1";
        // strategyUrl is a static field, so this assignment redirects StrategyRequest for the rest
        // of the run.
        DomainProvider.strategyUrl = base + "/json";
        Result result = new Result();
        new StrategyRequest(info).start(0, result);
        // The response body arrives already parsed as a JSONObject.
        assertEquals(1, ((JSONObject) result.await().data).getInt("a"));
        JSONObject body = new JSONObject(seen.get("body"));
        assertEquals("POST", seen.get("method"));
        assertEquals("r1", body.getString("rule_id"));
        // The posted JSON carries rule_id as given and also has p, p2 and wf entries built from
        // the info.
        assertTrue(body.has("p") && body.has("p2") && body.has("wf"));
    }

    @Test
    public void waterfallRequestReportsServerFailure() throws Exception {
        WaterfallRequestInfo info = new WaterfallRequestInfo();
        info.placementId = "pl1";
        // /fail is not /json, so the server answers 500 and that status reaches the callback as
        // the platform code "500".
        Constants.Urls.WATERFALL_URL = base + "/fail";
        Result result = new Result();
        new WaterfallRequest(null, info).start(0, result);
        // The request body still carries a p entry even though the call failed.
        assertEquals("500", result.await().error.getPlatformCode());
        assertTrue(new JSONObject(seen.get("body")).has("p"));
    }

    @Test
    public void rawRequestSendsGivenHeadersAndParsesToNull() throws Exception {
        HttpRequestInfo info = new HttpRequestInfo();
        info.url = base + "/json";
        // Headers are given as a JSON string that maps each header name to its value; the server
        // echoes X-K back into seen.
        info.headers = "{\"X-K\":\"v\"}";
        Result result = new Result();
        new RawHttpRequest(info).start(0, result);
        // No error and null data together mean RawHttpRequest reports success without passing on a
        // parsed body, even though the server sent JSON. The method defaults to GET.
        assertNull(result.await().error);
        assertNull(result.data);
        assertEquals("GET", seen.get("method"));
        assertEquals("v", seen.get("X-K"));
    }

    @Test
    public void sdkCustomRequestAddsCustomParamsToResponse() throws Exception {
        PlanRequestInfo info = new PlanRequestInfo();
        info.data = new JSONObject().put("m", 1);
        info.customParams = Collections.singletonMap("c", "d");
        DomainProvider.sdkCustomUrl = base + "/json";
        Result result = new Result();
        // The result holds the server's own field a alongside an sdk_custom object filled from
        // customParams.
        new SdkCustomRequest(null, info).start(0, result);
        JSONObject data = (JSONObject) result.await().data;
        assertEquals("d", data.getJSONObject("sdk_custom").getString("c"));
        assertEquals(1, data.getInt("a"));
    }
}
