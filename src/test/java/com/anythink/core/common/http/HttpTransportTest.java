/*
 * Exercises HttpCall and OkHttpCall against a JDK HttpServer on a loopback port that the OS picks.
 * On that server /old answers 302 pointing at /new, and /new answers with a gzip-compressed "hello
 * " plus the request method. HttpCall must follow the redirect, unzip the body and leave the final
 * URL in the request. OkHttpCall must unzip on execute, answer enqueue through its callback and
 * report an unbuildable URL as an error. Each test gets a fresh server from startServer, shares
 * the timeouts set there and shuts the server down in stopServer.
 */
package com.anythink.core.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.anythink.core.common.net.core.NetClientConfig;
import com.anythink.core.common.net.core.NetRequest;
import com.anythink.core.common.net.core.NetResponse;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpTransportTest {

    private HttpServer server;
    private String base;
    private final NetClientConfig config = new NetClientConfig();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, so base can only be built from the real port
        // after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/old", exchange -> {
            // base is read when a request arrives, which is after startServer has assigned it; a
            // length of -1 means the 302 has no body.
            exchange.getResponseHeaders().add("Location", base + "/new");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/new", exchange -> {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
                // Putting the method into the body lets the tests tell whether the server received
                // a GET or a POST.
                gz.write(("hello " + exchange.getRequestMethod()).getBytes("UTF-8"));
            }
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            // The declared length is the compressed size, which is why the contentLength check
            // only asks for a value above zero.
            exchange.sendResponseHeaders(200, zipped.size());
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(zipped.toByteArray());
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Connect, read and write timeouts are all 5000, and both call types use this config.
        config.connectTimeout = config.readTimeout = config.writeTimeout = 5000;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private NetRequest request(String path, String method) {
        NetRequest request = new NetRequest();
        request.url = base + path;
        request.method = method;
        request.headers = new HashMap<>();
        request.headers.put("Accept-Encoding", "gzip");
        return request;
    }

    @Test
    public void httpCallFollowsRedirectAndUnzipsBody() throws Exception {
        NetRequest request = request("/old", "GET");
        NetResponse response = new HttpCall(config).execute(request);
        assertEquals(200, response.code);
        assertTrue(response.body.contentLength() > 0);
        assertEquals("hello GET", response.body.string());
        // The request object itself must end up holding the redirect target, so HttpCall writes
        // the followed URL back into the request it was given.
        assertEquals(base + "/new", request.url);
    }

    @Test
    public void okHttpCallUnzipsAndAnswersQueuedCalls() throws Exception {
        assertEquals("hello GET", new OkHttpCall(config).execute(request("/new", "GET")).body.string());

        NetRequest post = request("/new", "POST");
        post.contentType = "application/json";
        post.body = "{}".getBytes("UTF-8");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> body = new AtomicReference<>();
        // The callback can run on another thread, so the latch and the AtomicReference carry the
        // result back. The catch stores the exception text and still counts down, so a failure
        // shows up in the assertion instead of as a 10 s wait.
        new OkHttpCall(config).enqueue(post, response -> {
            try {
                body.set(response.body.string());
            } catch (Exception e) {
                body.set(e.toString());
            }
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("hello POST", body.get());

        // a request that cannot be built is answered at once with its error
        NetRequest bad = request("/new", "GET");
        bad.url = "no url";
        AtomicReference<NetResponse> failed = new AtomicReference<>();
        // failed.get() is read right after enqueue with no wait, so the error callback for a
        // request that cannot be built must have run before enqueue returns.
        new OkHttpCall(config).enqueue(bad, failed::set);
        assertNotNull(failed.get().error);
    }
}
