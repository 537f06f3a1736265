package com.lorradex.adn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.lorradex.metrics.TimingRecorder;
import com.lorradex.net.HttpTimeInfo;
import com.lorradex.net.NetworkRequest;
import com.lorradex.timing.FirstFrameTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class AdnPluginProxyTest {

    @Test
    public void bridgeGetsCommandMessagesAndCanBeSwapped() {
        List<String> seen = new ArrayList<>();
        Function<Object, Object> strategyBridge = o -> null;
        Function<Object, Object> bridge = o -> {
            SparseArray message = (SparseArray) o;
            int command = (Integer) message.get(0);
            seen.add(command + ":" + message.get(1));
            // Command 2 asks for init status, 3 for a dex strategy, 4 for the key set and 1 for
            // the status map.
            switch (command) {
                case 2: return "ready".equals(message.get(1));
                case 3: return "dex".equals(message.get(1)) ? strategyBridge : null;
                case 4: return Collections.singleton("k");
                default: return Collections.singletonMap("k", 1);
            }
        };
        AdnPluginProxy proxy = new AdnPluginProxy(bridge);
        assertTrue(proxy.getAndUpdateInitStatus("ready"));
        assertFalse(proxy.getAndUpdateInitStatus("other"));
        // The returned strategy wraps the object the bridge answered.
        assertSame(strategyBridge, ((DexPluginStrategyImpl) proxy.getDexPluginStrategy("dex")).bridge);
        assertNull(proxy.getDexPluginStrategy("none"));
        assertEquals(Collections.singleton("k"), proxy.getAdnKeySet());
        assertEquals(1, proxy.getAdnStatusMap().get("k"));
        // The key-set and status-map queries carry no argument, hence null.
        assertEquals("[2:ready, 2:other, 3:dex, 3:none, 4:null, 1:null]", seen.toString());

        // -5 answers the current target; -4 swaps in a new bridge, a null one changes nothing.
        SparseArray query = new SparseArray();
        query.put(0, -5);
        assertSame(bridge, proxy.apply(query));
        Function<Object, Object> next = o -> Collections.emptyMap();
        SparseArray swap = new SparseArray();
        swap.put(0, -4);
        assertNull(proxy.apply(swap));
        assertSame(bridge, proxy.apply(query));
        swap.put(1, next);
        assertNull(proxy.apply(swap));
        assertSame(next, proxy.apply(query));
        // After the swap the status map comes from the new bridge, which answers an empty map.
        assertTrue(proxy.getAdnStatusMap().isEmpty());
    }

    @Test
    public void firstFrameTimerRecordsOnlyWhenEnabledAndTimed() {
        FirstFrameTimer timer = new FirstFrameTimer();
        TimingRecorder recorder = new TimingRecorder();
        // baseTime 900 is the reference for timeToFirstFrame.
        recorder.baseTime = 900;
        timer.setRecorder(recorder);
        NetworkRequest request = new NetworkRequest();
        request.httpTime = new HttpTimeInfo();
        request.httpTime.startRequestTime = 1000;
        request.httpTime.firstFrameTime = 1250;
        // Nothing is recorded while the recorder is disabled.
        timer.onResult(request, null);
        assertEquals(0, recorder.firstFrameTime);

        recorder.enabled = true;
        // A request without httpTime is skipped.
        timer.onResult(new NetworkRequest(), null);
        assertEquals(0, recorder.firstFrameTime);
        timer.onResult(request, null);
        assertEquals(1250, recorder.firstFrameTime);
        // timeToFirstFrame is firstFrameTime - baseTime, 1250 - 900 = 350; requestDuration is
        // firstFrameTime - startRequestTime, 1250 - 1000 = 250.
        assertEquals(350, recorder.timeToFirstFrame);
        assertEquals(250, recorder.requestDuration);

        recorder.lastTime = System.currentTimeMillis() - 1000;
        // onFinish sets elapsedTime to endTime - lastTime, here at least 1000 ms.
        timer.onFinish();
        assertTrue(recorder.elapsedTime >= 1000);
        assertEquals(recorder.endTime - recorder.lastTime, recorder.elapsedTime);
    }
}
