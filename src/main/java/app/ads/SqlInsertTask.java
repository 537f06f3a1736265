package app.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

/**
 * Runnable that writes one crash-related row through CrashDatabase, chosen by kind. Kind 0, the
 * default of the three-argument constructor, records a crash timestamp with the pending SDK list;
 * kind 1 records a mediation attribution; any other kind records a network attribution. The string
 * argument fills the category, mediation id or network id column, and every insert swallows its
 * own failures.
 */
public final class SqlInsertTask implements Runnable {
    public final CrashDatabase helper;
    public final String argument;
    public final int kind;
    public final long timestamp;

    public SqlInsertTask(int kind, long timestamp, CrashDatabase crashDatabase, String category) {
        this.kind = kind;
        this.helper = crashDatabase;
        this.argument = category;
        this.timestamp = timestamp;
    }
    public SqlInsertTask(CrashDatabase helper, long timestamp, String category) {
        this(0, timestamp, helper, category);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                long time = this.timestamp;
                String category = this.argument;
                CrashDatabase crashDatabase = this.helper;
                // Throws NullPointerException for a missing helper before the try block, so that
                // failure is not swallowed.
                crashDatabase.getClass();
                try {
                    SQLiteDatabase writableDatabase = crashDatabase.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("timestamp", Long.valueOf(time));
                    // Joins the shared CrashDatabase.pendingSdks list at insert time, so the row
                    // holds whatever the list contains when the task runs.
                    contentValues.put("pending_sdks", TextUtils.join(",", CrashDatabase.pendingSdks));
                    contentValues.put("category", category);
                    // Status 0 and a null server id mark the row as not yet reported;
                    // TimestampUpdateTask later fills both, matching the row by timestamp.
                    contentValues.put("server_status", 0);
                    contentValues.put("server_id", (String) null);
                    writableDatabase.insert("crash_timestamps", null, contentValues);
                } catch (Throwable ignored) {
                }
                return;
            }
            case 1: {
                String mediationId = this.argument;
                long time = this.timestamp;
                CrashDatabase crashDatabase = this.helper;
                crashDatabase.getClass();
                try {

                    SQLiteDatabase writableDatabase = crashDatabase.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("mediation_id", mediationId);
                    contentValues.put("timestamp", Long.valueOf(time));
                    writableDatabase.insert("crash_mediation_attributions", null, contentValues);
                } catch (Throwable ignored) {
                }
                return;
            }
            // Any kind other than 0 or 1 lands here, so an unexpected value still writes a network
            // attribution.
            default: {
                String networkId = this.argument;
                long time = this.timestamp;
                CrashDatabase crashDatabase = this.helper;
                crashDatabase.getClass();
                try {

                    SQLiteDatabase writableDatabase = crashDatabase.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("network_id", networkId);
                    contentValues.put("timestamp", Long.valueOf(time));
                    writableDatabase.insert("crash_network_attributions", null, contentValues);
                } catch (Throwable ignored) {
                }
            }

        }
    }

}
