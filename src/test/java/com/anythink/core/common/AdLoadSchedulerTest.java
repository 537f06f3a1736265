package com.anythink.core.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anythink.core.strategy.ConfigResponse;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLoadSchedulerTest {

    /** Milliseconds from start to the ready call; the 60 s wait is only a safety bound. */
    private long readyAfter(ConfigResponse response, AdConfig config) throws Exception {
        AdLoadScheduler scheduler = new AdLoadScheduler("pl1", config);
        scheduler.applyConfig(response, false);
        CountDownLatch ready = new CountDownLatch(1);
        scheduler.setListener(given -> {
            if (given == config) {
                ready.countDown();
            }
        });
        long start = System.nanoTime();
        scheduler.start();
        if (response.delaySwitch == 1) {
            // Without a delay the ready task may already have run on its worker thread.
            assertTrue(scheduler.isPending());
        }
        assertTrue(ready.await(60, TimeUnit.SECONDS));
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
    }

    @Test
    public void readyWaitsForRetryDelayOnlyWhenSwitchIsOn() throws Exception {
        ConfigResponse response = new ConfigResponse();
        response.delaySwitch = 1;
        response.retryDelay = 300;
        response.firstDelay = 50;
        response.secondDelay = 80;
        assertTrue(readyAfter(response, new AdConfig()) >= 300);

        // With the switch off a retry delay far past the safety bound must not hold the ready call.
        response.delaySwitch = 0;
        response.retryDelay = 600_000;
        AdLoadScheduler off = new AdLoadScheduler("pl1", null);
        off.applyConfig(response, false);
        assertFalse(off.isEnabled());
        assertEquals(0, off.getMaxDelay());
        readyAfter(response, new AdConfig());
    }
}
