package app.ads;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnrCrashStoreTest {

    private static List<String> rows(CrashDatabase db, String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.append(i > 0 ? "|" : "").append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    @Test
    public void crashAttributionsAreStoredAndListed() {
        CrashDatabase db = new CrashDatabase(RuntimeEnvironment.getApplication());
        CrashDatabase.pendingSdks.clear();
        CrashDatabase.pendingSdks.add("a");
        CrashDatabase.pendingSdks.add("b");
        new SqlInsertTask(db, 100L, "native").run();
        new SqlInsertTask(1, 100L, db, "mediation-7").run();
        new SqlInsertTask(2, 100L, db, "network-3").run();
        new TimestampUpdateTask(2, 100L, db, "srv-1").run();
        assertEquals(List.of("100|a,b|native|2|srv-1"), rows(db, "SELECT * FROM crash_timestamps"));
        assertEquals(List.of("mediation-7|100"), rows(db, "SELECT mediation_id,timestamp FROM crash_mediation_attributions"));
        assertEquals(List.of("network-3|100"), rows(db, "SELECT network_id,timestamp FROM crash_network_attributions"));
    }
}
