/*
 * Checks how LoadDispatcher acts for each dispatchType. A loopback server records each request
 * body in a queue and answers {"a":1}, and mainDomain points at it. dispatch runs one
 * LoadDispatcher and waits only for its first callback. A null config gives one null callback,
 * type 1 sends a request and passes the response on, and type 3 sends one request but reports
 * null.
 */
package com.anythink.core.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.anythink.core.api.AdError;
import com.anythink.core.common.DomainProvider;
import com.anythink.core.common.d.SdkManager;
import com.anythink.core.common.net.BaseLoadCallback;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadDispatcherTest {

    private HttpServer server;
    /**
     * A blocking queue hands bodies from the server thread to the test, and poll with a timeout
     * waits for a request to arrive.
     */
    private final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        // The SdkManager singleton gets the Robolectric context before any dispatch runs.
        SdkManager.getInstance().context = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            byte[] out = "{\"a\":1}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        DomainProvider.mainDomain = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * The methods are synchronized because callbacks may come from worker threads; the latch opens
     * on the first call only.
     */
    static final class Calls extends BaseLoadCallback {
        final List<Object> calls = new ArrayList<>();
        final CountDownLatch first = new CountDownLatch(1);

        @Override
        public synchronized void onLoadFinish(int type, Object result) {
            calls.add(result);
            first.countDown();
        }

        @Override
        public synchronized void onLoadError(int type, String message, AdError adError) {
            calls.add(adError);
            first.countDown();
        }
    }

    private Calls dispatch(StrategyConfig config) throws Exception {
        Calls calls = new Calls();
        new LoadDispatcher(config).dispatch(calls);
        // Only the first callback is awaited, so later calls are checked separately with a sleep.
        assertTrue(calls.first.await(10, TimeUnit.SECONDS));
        return calls;
    }

    @Test
    public void typeChoosesRequestNoticeOrBoth() throws Exception {
        // A null config ends in a single callback carrying null.
        assertEquals("[null]", dispatch(null).calls.toString());

        StrategyConfig config = new StrategyConfig();
        config.dispatchType = 1;
        Calls request = dispatch(config);
        assertEquals(1, ((JSONObject) request.calls.get(0)).getInt("a"));
        // The response is passed on parsed, and the posted body has a p entry.
        assertTrue(new JSONObject(bodies.poll(10, TimeUnit.SECONDS)).has("p"));

        config.dispatchType = 3;
        Calls both = dispatch(config);
        // Type 3 still sends a request.
        assertNotNull(bodies.poll(10, TimeUnit.SECONDS));
        // The 500 ms pause lets any further callback or request arrive. The list stays at one null
        // entry, and the non-waiting poll finding nothing shows that only one request was sent.
        Thread.sleep(500);
        assertEquals("[null]", both.calls.toString());
        assertNull(bodies.poll());
    }
}
