package com.anythink.core.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.anythink.core.api.AdError;
import com.anythink.core.common.DomainProvider;
import com.anythink.core.common.net.BaseLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadDispatcherTest {

    static final class Calls extends BaseLoadCallback {
        final List<String> calls = new ArrayList<>();
        final CountDownLatch first = new CountDownLatch(1);
        AdError error;

        @Override
        public synchronized void onLoadFinish(int type, Object result) {
            calls.add("finish");
            first.countDown();
        }

        @Override
        public synchronized void onLoadError(int type, String message, AdError adError) {
            calls.add("error");
            error = adError;
            first.countDown();
        }
    }

    private Calls dispatch(b config) throws Exception {
        DomainProvider.mainDomain = "";
        Calls calls = new Calls();
        new LoadDispatcher(config).dispatch(calls);
        assertTrue(calls.first.await(10, TimeUnit.SECONDS));
        return calls;
    }

    @Test
    public void typeChoosesRequestNoticeOrBoth() throws Exception {
        assertEquals("[finish]", dispatch(null).calls.toString());

        b config = new b();
        config.dispatchType = 1;
        Calls request = dispatch(config);
        assertEquals("[error]", request.calls.toString());
        assertNotNull(request.error);

        config.dispatchType = 3;
        Calls both = dispatch(config);
        Thread.sleep(500);
        assertEquals("[finish]", both.calls.toString());
    }
}
