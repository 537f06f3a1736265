/*
 * Checks that NamedThreadFactory names threads as the prefix, an underscore and a counter starting
 * at 1. Its threads are daemons, and each takes the factory's priority at the moment it is
 * created.
 */
package com.anythink.core.common.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NamedThreadFactoryTest {

    @Test
    public void threadsAreNumberedDaemonsWithTheGivenPriority() {
        NamedThreadFactory factory = new NamedThreadFactory("pool", Thread.MIN_PRIORITY);
        Thread first = factory.newThread(() -> {
        });
        // The new priority applies only to threads made from now on; first keeps MIN_PRIORITY.
        factory.setPriority(Thread.MAX_PRIORITY);
        // Wrapping the task in a NamedRunnable does not replace the factory's own numbered name.
        Thread second = factory.newThread(new NamedRunnable(ThreadNames.sharedPlLoad, () -> {
        }));
        assertEquals("pool_1", first.getName());
        assertEquals("pool_2", second.getName());
        assertTrue(first.isDaemon());
        assertEquals(Thread.MIN_PRIORITY, first.getPriority());
        assertEquals(Thread.MAX_PRIORITY, second.getPriority());
    }
}
