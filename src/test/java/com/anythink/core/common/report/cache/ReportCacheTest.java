/*
 * Runs one end-to-end check that CacheManager keeps events and sessions in the database until a
 * rule sends them to a loopback server. The server records each request path in hits. The test
 * points CollectionBase.url and SessionRecordLoader.url at it and gives the database the
 * Robolectric application context. Rules go into the StrategyManager singleton, so they hold for
 * the rest of the run. The steps depend on order, because each upload also carries the rows left
 * cached by earlier steps.
 */
package com.anythink.core.common.report.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.anythink.core.common.d.SdkManager;
import com.anythink.core.common.db.DatabaseHelper;
import com.anythink.core.common.entity.EventData;
import com.anythink.core.common.entity.OfferAdInfo;
import com.anythink.core.common.entity.ReportRule;
import com.anythink.core.common.entity.SessionData;
import com.anythink.core.common.net.CollectionBase;
import com.anythink.core.common.net.SessionRecordLoader;
import com.anythink.core.common.report.cache.dao.EventRecordDao;
import com.anythink.core.common.report.cache.dao.SessionRecordDao;
import com.anythink.core.strategy.StrategyManager;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportCacheTest {

    /**
     * Polls every 100 ms up to 100 times, about 10 s, then checks once more. A condition that
     * turns true late still passes, and a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static EventData event(String key, String adType, String scenario) {
        EventData event = new EventData();
        event.eventKey = key;
        event.adType = adType;
        event.scenario = scenario;
        return event;
    }

    /**
     * The ad type and scenario sit on the OfferAdInfo, while formatId is what reportControlMap is
     * keyed by.
     */
    private static SessionData session(int adType, int formatId, String scenario) {
        OfferAdInfo offer = new OfferAdInfo();
        offer.adType = adType;
        offer.scenario = scenario;
        SessionData session = new SessionData();
        session.adInfo = offer;
        session.formatId = formatId;
        return session;
    }

    @Test
    public void eventsAndSessionsAreCachedThenUploadedByTheirRules() throws Exception {
        // CopyOnWriteArrayList because the server thread adds paths while the test thread reads
        // them.
        List<String> hits = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        CollectionBase.url = base + "/events";
        SessionRecordLoader.url = base + "/sessions";
        // The context is set on the SdkManager singleton before DatabaseHelper is built from it.
        SdkManager.getInstance().context = RuntimeEnvironment.getApplication();
        DatabaseHelper db = DatabaseHelper.getInstance(SdkManager.getInstance().getContext());
        EventRecordDao events = EventRecordDao.getInstance(db);
        SessionRecordDao sessions = SessionRecordDao.getInstance(db);
        ReportRule rule = new ReportRule();
        rule.adTypes = Collections.singletonList("0");
        rule.scenarios = Collections.singletonList("s2");
        // The rule for key k2 lists ad type "0" and scenario "s2".
        StrategyManager.getInstance(SdkManager.getInstance().getContext()).eventRules.put("k2", rule);
        try {
            // an ad type with a scenario off the rule's list stays cached
            CacheManager.getInstance().saveEvent(event("k2", "3", "s1"));
            // The event matches neither list, so it stays as one row and no request is made.
            assertEquals(1, events.query(20, false).size());
            assertEquals(0, hits.size());
            // key 1004742 is sent at once, with what is waiting
            CacheManager.getInstance().saveEvent(event("1004742", null, null));
            // The upload happens asynchronously. The cache emptying shows the held k2 event went
            // out with the new one, and hits holds a single /events entry, so both went in one
            // request.
            waitFor(() -> events.query(20, true).isEmpty());
            assertEquals(Arrays.asList("/events"), hits);

            // interval 0 for the format and scenario drops the session
            StrategyManager.getInstance(SdkManager.getInstance().getContext()).reportControlMap.put("2", Collections.singletonMap("s1", 0));
            // Format 2 with scenario s1 maps to interval 0, so this session is never stored.
            CacheManager.getInstance().saveSession(session(67, 2, "s1"));
            assertEquals(0, sessions.query(20, true).size());
            // an offer without rule or resource waits; type 67 goes at once
            CacheManager.getInstance().saveSession(session(5, 3, "s1"));
            // Type 5 on format 3 stays cached.
            assertEquals(1, sessions.query(20, false).size());
            CacheManager.getInstance().saveSession(session(67, 3, "s1"));
            // The type-67 session flushes the waiting type-5 one with it, which gives exactly one
            // /sessions request.
            waitFor(() -> sessions.query(20, true).isEmpty());
            assertEquals(Arrays.asList("/events", "/sessions"), hits);
        } finally {
            // Only the server is stopped here; the static URLs, the DAO rows and the singleton
            // rules stay as the test left them.
            server.stop(0);
        }
    }
}
