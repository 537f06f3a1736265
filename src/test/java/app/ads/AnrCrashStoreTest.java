/*
 * Tests that the ANR and crash stores keep a timestamp pending for each SDK and report it cleared
 * only after its last pending SDK has cleared it. The ANR test writes through TimestampDbTask and
 * reads back through SdkQueryRunnable on AnrExecutors.executor, blocking on a latch until the
 * query has run. The crash test fills three tables with SqlInsertTask and TimestampUpdateTask and
 * reads raw rows back through a small SQL helper. CrashDatabase.pendingSdks is static, so it is
 * emptied after every test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.varbto.utils.anr.LoggingAnrRecorder;
import com.varbto.utils.crash.LoggingCrashRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class AnrCrashStoreTest {

    @After
    public void forgetPendingSdks() {
        // pendingSdks is static and outlives the test instance; without this, the names added by
        // the crash test would still be pending in whichever test runs next.
        CrashDatabase.pendingSdks.clear();
    }

    /**
     * Renders each result row as its columns read with getString and joined by "|". A row with
     * timestamp 100 and sdks "a,b" starts "100|a,b". The cursor is closed by try-with-resources
     * even when an assertion fails later.
     */
    private static List<String> rows(CrashDatabase db, String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // The separator goes only before the second and later columns, so a one-column
                    // row has none.
                    row.append(i > 0 ? "|" : "").append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    @Test
    public void anrTimestampIsServedOneByOneUntilTheRecorderHearsItCleared() throws Exception {
        AnrDatabase db = new AnrDatabase(RuntimeEnvironment.getApplication());
        List<Long> cleared = new ArrayList<>();
        LoggingAnrRecorder recorder = new LoggingAnrRecorder() {
            @Override
            public void onTimestampCleared(long timestamp) {
                cleared.add(timestamp);
            }
        };
        // Mode 0 stores timestamp 200 as pending for both a and b; a's entry is checked once it is
        // cleared below.
        new TimestampDbTask(db, 200L, "a, b", "native", 0).run();
        assertEquals(Set.of(200L), pending(db, "b"));
        // Mode 1 clears only a's entry, so b still holds 200 and the recorder must not be told
        // yet, as the empty list confirms.
        new TimestampDbTask(db, 200L, "a", recorder, 1).run();
        assertEquals(Set.of(), pending(db, "a"));
        assertEquals(Set.of(200L), pending(db, "b"));
        assertEquals(List.of(), cleared);
        // b was the last SDK pending for 200, so only this clear triggers onTimestampCleared, and
        // it fires once, with 200.
        new TimestampDbTask(db, 200L, "b", recorder, 1).run();
        assertEquals(Set.of(), pending(db, "b"));
        assertEquals(List.of(200L), cleared);
    }

    /**
     * Queries one SDK's pending timestamps on the ANR executor, which fills the passed set and
     * counts the latch down.
     */
    private static Set<Long> pending(AnrDatabase db, String sdk) throws InterruptedException {
        Set<Long> timestamps = new HashSet<>();
        CountDownLatch latch = new CountDownLatch(1);
        AnrExecutors.executor.execute(new SdkQueryRunnable(db, sdk, (HashSet) timestamps, latch));
        // No timeout: if the runnable never counts down, the test hangs here instead of failing.
        latch.await();
        return timestamps;
    }

    @Test
    public void crashAttributionsAreStoredAndListed() {
        CrashDatabase db = new CrashDatabase(RuntimeEnvironment.getApplication());
        // Cleared again so the pending list is exactly a and b, whatever ran before.
        CrashDatabase.pendingSdks.clear();
        CrashDatabase.pendingSdks.add("a");
        CrashDatabase.pendingSdks.add("b");
        // The insert stores timestamp 100 with the current pending list written as "a,b". The
        // expected row "100|a,b|native|2|srv-1" shows the update task's 2 and "srv-1" landing in
        // the last two columns.
        new SqlInsertTask(db, 100L, "native").run();
        new SqlInsertTask(1, 100L, db, "mediation-7").run();
        new SqlInsertTask(2, 100L, db, "network-3").run();
        new TimestampUpdateTask(2, 100L, db, "srv-1").run();
        assertEquals(List.of("100|a,b|native|2|srv-1"), rows(db, "SELECT * FROM crash_timestamps"));
        assertEquals(List.of("mediation-7|100"), rows(db, "SELECT mediation_id,timestamp FROM crash_mediation_attributions"));
        assertEquals(List.of("network-3|100"), rows(db, "SELECT network_id,timestamp FROM crash_network_attributions"));

        List<Long> cleared = new ArrayList<>();
        LoggingCrashRecorder recorder = new LoggingCrashRecorder() {
            @Override
            public void onTimestampCleared(long timestamp) {
                cleared.add(timestamp);
            }
        };
        // Clearing a leaves b pending, so nothing is reported yet.
        new TimestampDbTask(db, 100L, "a", recorder, 2).run();
        assertEquals(List.of(), cleared);
        new TimestampDbTask(db, 100L, "b", recorder, 2).run();
        // The pending column now holds an empty string rather than null, because a null would be
        // appended as the text "null".
        assertEquals(List.of("100|"), rows(db, "SELECT timestamp,pending_sdks FROM crash_timestamps"));
        assertEquals(List.of(100L), cleared);
    }
}
