package app.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Runnable that sets server_status and server_id on crash_timestamps rows whose timestamp equals
 * the one given. It completes rows inserted by SqlInsertTask with status 0 and a null id. Every
 * row sharing that timestamp is updated, and database failures are swallowed.
 */
public final class TimestampUpdateTask implements Runnable {
    public final CrashDatabase helper;
    public final int status;
    public final String serverId;

    public final long timestamp;

    public TimestampUpdateTask(int status, long timestamp, CrashDatabase crashDatabase, String serverId) {
        this.helper = crashDatabase;
        this.status = status;
        this.serverId = serverId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int status = this.status;
        String serverId = this.serverId;
        long time = this.timestamp;
        CrashDatabase crashDatabase = this.helper;
        // A missing helper throws here, outside the try, so it is not silently ignored.
        crashDatabase.getClass();

        try {
            SQLiteDatabase writableDatabase = crashDatabase.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("server_status", Integer.valueOf(status));
            contentValues.put("server_id", serverId);
            // The timestamp is bound as a string argument, so the match is on its decimal text.
            writableDatabase.update("crash_timestamps", contentValues, "timestamp=?", new String[]{String.valueOf(time)});
        } catch (Throwable ignored) {
        }
    }
}
