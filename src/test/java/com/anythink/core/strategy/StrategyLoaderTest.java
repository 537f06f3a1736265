/*
 * Checks how StrategyLoader falls back from the main domain to the backup and then to a cached CDN
 * domain. The server answers {"from": path}, but gives 503 for /down unless the Host header starts
 * with localhost. load sets both domains as base plus a path, calls loadStrategy and waits for a
 * callback. A fresh appId per test keeps saved strategies apart, and stopServer clears the saved
 * domains.
 */
package com.anythink.core.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.DomainProvider;
import com.anythink.core.common.d.SdkManager;
import com.anythink.core.common.domain.DomainCacheManager;
import com.anythink.core.common.entity.AdRequestConfig;
import com.anythink.core.common.net.BaseLoadCallback;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StrategyLoaderTest {

    private HttpServer server;
    private String base;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] out = ("{\"from\":\"" + path + "\"}").getBytes("UTF-8");
            boolean cdn = exchange.getRequestHeaders().getFirst("Host").startsWith("localhost");
            exchange.sendResponseHeaders(path.equals("/down") && !cdn ? 503 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        SdkManager.getInstance().context = context;
        // The nanoTime suffix gives each test its own app id.
        SdkManager.getInstance().appId = "app-" + System.nanoTime();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Saving null domains clears the localhost entry the last test stores, so it cannot carry
        // into other tests.
        DomainCacheManager.getInstance().saveDomains(null, null, null, false, "");
    }

    /**
     * Records the data from a success or the message and AdError from a failure, and opens the
     * latch on either.
     */
    static final class Result extends BaseLoadCallback {
        final CountDownLatch done = new CountDownLatch(1);
        Object data;
        String message;
        AdError error;

        @Override
        public void onLoadFinish(int type, Object result) {
            data = result;
            done.countDown();
        }

        @Override
        public void onLoadError(int type, String msg, AdError adError) {
            message = msg;
            error = adError;
            done.countDown();
        }
    }

    private Result load(String main, String backup) throws Exception {
        DomainProvider.mainDomain = base + main;
        DomainProvider.backupDomain = base + backup;
        AdRequestConfig info = new AdRequestConfig();
        info.requestId = "req1";
        Result result = new Result();
        new StrategyLoader().loadStrategy(context, info, result);
        // The wait is 20 s because one load may try several domains in turn.
        assertTrue(result.done.await(20, TimeUnit.SECONDS));
        return result;
    }

    @Test
    public void mainDomainAnswerIsPassedOnAndSaved() throws Exception {
        Result result = load("/main", "/backup");
        assertEquals("/main", ((JSONObject) result.data).getString("from"));
        // The answer is also saved in StrategyManager under the current app id.
        assertEquals("/main", ((JSONObject) StrategyManager.getInstance(context).getStrategy(SdkManager.getInstance().getAppId()).data).getString("from"));
    }

    @Test
    public void backupDomainAnswersWhenMainFails() throws Exception {
        Result result = load("/down", "/backup");
        assertEquals("/backup", ((JSONObject) result.data).getString("from"));
        // The backup answer is passed on as a plain success, with no error attached.
        assertNull(result.error);
    }

    @Test
    public void bothDomainsFailingGivesOneJoinedError() throws Exception {
        Result result = load("/down", "/down");
        assertTrue(result.message, result.message.contains("503"));
        // The joined message has the 503 status and also the cdnMainDomain label.
        assertTrue(result.message, result.message.contains("cdnMainDomain"));
    }

    @Test
    public void changedCdnDomainIsLoadedWhenTheGivenOnesFail() throws Exception {
        // With localhost cached as the domain, the load succeeds although both given domains fail.
        // The reply still names /down, so the path is kept while the host changes.
        DomainCacheManager.getInstance().saveDomains("localhost", null, null, false, "");
        Result result = load("/down", "/down");
        assertEquals("/down", ((JSONObject) result.data).getString("from"));
    }
}
