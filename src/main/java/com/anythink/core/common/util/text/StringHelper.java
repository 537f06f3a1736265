package com.anythink.core.common.util.text;

import java.util.concurrent.atomic.AtomicInteger;

public final class StringHelper {

    /**
     * Appends the counter's next value and returns the whole text, e.g. "pool_" gives "pool_1".
     */
    public static String appendCount(AtomicInteger counter, StringBuilder sb) {
        // incrementAndGet makes the first suffix 1 and gives concurrent callers distinct numbers.
        return sb.append(counter.incrementAndGet()).toString();
    }
}
