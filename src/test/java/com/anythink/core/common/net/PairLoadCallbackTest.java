/*
 * Checks that PairLoadCallback merges the outcomes of two loads, typed 0 and 1, into one call on
 * the wrapped callback. The first success is passed on once and every later result is dropped. An
 * error is passed on only after both loads fail, with the two messages joined by a comma and the
 * error code "9999" used when no AdError was given.
 */
package com.anythink.core.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PairLoadCallbackTest {

    /**
     * Successes and error messages go into the same list, so its size counts every call that got
     * through.
     */
    static final class Recorder extends BaseLoadCallback {
        final List<Object> calls = new ArrayList<>();
        AdError error;

        @Override
        public void onLoadFinish(int type, Object result) {
            calls.add(result);
        }

        @Override
        public void onLoadError(int type, String message, AdError error) {
            calls.add(message);
            this.error = error;
        }
    }

    @Test
    public void firstSuccessPassesOnceAndLaterErrorsAreDropped() {
        Recorder recorder = new Recorder();
        PairLoadCallback pair = new PairLoadCallback(recorder);
        // The type-0 error is held back, and the type-1 success that follows is passed on. After
        // that, neither the second success nor the late error reaches the recorder.
        pair.onLoadError(0, "timeout", null);
        pair.onLoadFinish(1, "data");
        pair.onLoadFinish(0, "again");
        pair.onLoadError(1, "404", null);
        assertEquals(1, recorder.calls.size());
        assertEquals("data", recorder.calls.get(0));
    }

    @Test
    public void errorPassesOnlyAfterBothFailWithJoinedMessages() {
        Recorder recorder = new Recorder();
        PairLoadCallback pair = new PairLoadCallback(recorder);
        pair.onLoadError(0, "timeout", null);
        assertEquals(0, recorder.calls.size());
        pair.onLoadError(1, "404", null);
        assertEquals("timeout,404", recorder.calls.get(0));
        // Both failures passed a null AdError, so the merged error carries the code "9999".
        assertEquals("9999", recorder.error.code);

        Recorder second = new Recorder();
        PairLoadCallback withError = new PairLoadCallback(second);
        AdError given = new AdError("10003", "cdn");
        withError.onLoadError(0, "a", null);
        // When the second failure brings its own AdError, the recorder receives that same object,
        // not a new one.
        withError.onLoadError(1, "b", given);
        assertSame(given, second.error);
    }
}
