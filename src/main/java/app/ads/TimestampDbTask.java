/*
 * Performs one database or ad step per instance, selected by mode. Mode 0 inserts an
 * anr_timestamps row holding a timestamp, its pending SDK list and a source string. Modes 1 and 2
 * remove one SDK name from a timestamp's pending list in the anr_timestamps or crash_timestamps
 * table and, once no entries remain, tell the matching recorder that the timestamp is cleared.
 * Mode 3 is set only by the second constructor and defers to AdController.awaitRewardReady.
 * Database errors are swallowed in every mode, so callers get no signal of failure.
 */
package app.ads;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.varbto.utils.anr.LoggingAnrRecorder;
import com.varbto.utils.crash.LoggingCrashRecorder;

import java.util.ArrayList;

import ads.session.AdController;

public final class TimestampDbTask implements Runnable {
    public final int mode;
    public final Object helper;
    public final long timestamp;
    public final String sdkName;
    public final Object recorder;

    /**
     * The mode must match the helper and recorder types its branch casts to: AnrDatabase with a
     * String source for 0, AnrDatabase with a LoggingAnrRecorder (null allowed) for 1, and
     * CrashDatabase with a LoggingCrashRecorder (null allowed) for 2.
     */
    public TimestampDbTask(SQLiteOpenHelper helper, long timestamp, String sdkName, Object recorder, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.timestamp = timestamp;
        this.sdkName = sdkName;
        this.recorder = recorder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                long timestamp = this.timestamp;
                String sdkName = this.sdkName;
                String source = (String) recorder;
                AnrDatabase database = (AnrDatabase) helper;
                try {
                    SQLiteDatabase writableDatabase = database.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // sdkName is stored as the whole pending list, so passing "a,b" records two
                    // pending SDKs, which mode 1 and SdkQueryRunnable later split on commas.
                    values.put("timestamp", Long.valueOf(timestamp));
                    values.put("pending_sdks", sdkName);
                    values.put("source", source);
                    // SQLiteDatabase.insert reports errors by returning -1 rather than throwing,
                    // and that result is not checked here.
                    writableDatabase.insert("anr_timestamps", null, values);
                } catch (Throwable ignored) {
                }
                return;
            }
            case 1: {
                long timestamp = this.timestamp;
                String sdkName = this.sdkName;
                AnrDatabase database = (AnrDatabase) helper;
                SQLiteDatabase writableDatabase;
                try {
                    writableDatabase = database.getWritableDatabase();
                    // The read and the rewrite share one transaction. If opening the database or
                    // beginning the transaction fails, nothing is done.
                    writableDatabase.beginTransaction();
                } catch (Throwable ignored) {
                    return;
                }
                try {
                    Cursor cursor = writableDatabase.rawQuery("SELECT pending_sdks FROM anr_timestamps WHERE timestamp=?",
                            new String[]{String.valueOf(timestamp)});
                    String pendingSdks;
                    try {
                        // Only the first matching row is read, while the later update writes its
                        // result to every row with this timestamp.
                        pendingSdks = cursor.moveToFirst() ? cursor.getString(0) : null;
                    } catch (Throwable e) {
                        try {
                            cursor.close();
                        } catch (Throwable e2) {
                            e.addSuppressed(e2);
                        }
                        throw e;
                    }
                    cursor.close();
                    if (pendingSdks == null || pendingSdks.isEmpty()) {
                        // When there is no row or the list is empty, nothing is removed, the
                        // transaction commits unchanged, and the recorder is not called.
                        writableDatabase.setTransactionSuccessful();
                    } else {
                        // Remove this SDK from the pending list of the timestamp.
                        ArrayList<String> remaining = new ArrayList<>();
                        // Entries are trimmed before comparing, as SdkQueryRunnable does; for
                        // example "a,b,c" with sdkName "b" is stored back as "a,c".
                        for (String sdk : pendingSdks.split(",")) {
                            if (!sdk.trim().equals(sdkName)) {
                                // Kept entries are stored untrimmed, so " a, b" with sdkName "b"
                                // becomes " a". Every entry equal to sdkName is dropped,
                                // duplicates included.
                                remaining.add(sdk);
                            }
                        }
                        ContentValues values = new ContentValues();
                        values.put("pending_sdks", TextUtils.join(",", remaining));
                        writableDatabase.update("anr_timestamps", values, "timestamp=?",
                                new String[]{String.valueOf(timestamp)});
                        writableDatabase.setTransactionSuccessful();
                        // An emptied list is stored as "", and the recorder hears of it only on
                        // the update that removed the last name; later calls for that timestamp
                        // take the empty-list branch and stay silent.
                        if (remaining.isEmpty()) {
                            LoggingAnrRecorder anrRecorder = (LoggingAnrRecorder) recorder;
                            if (anrRecorder != null) {
                                try {
                                    // The callback runs inside the transaction, before
                                    // endTransaction in the finally block commits the update.
                                    anrRecorder.onTimestampCleared(timestamp);
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    }
                } catch (Throwable ignored) {
                } finally {
                    try {
                        // Ends the transaction on every path once it has begun; if
                        // setTransactionSuccessful was not reached, this rolls the update back.
                        writableDatabase.endTransaction();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
            case 2: {
                long timestamp = this.timestamp;
                String sdkName = this.sdkName;
                CrashDatabase database = (CrashDatabase) helper;
                // Mode 2 works like mode 1 but without a transaction, so the read and the update
                // are separate statements.
                String pendingSdks = null;
                try {
                    Cursor cursor = database.getReadableDatabase().rawQuery("SELECT pending_sdks FROM crash_timestamps WHERE timestamp=?",
                            new String[]{String.valueOf(timestamp)});
                    String found = null;
                    try {
                        if (cursor.moveToFirst()) {
                            found = cursor.getString(0);
                        }
                    } catch (Throwable e) {
                        try {
                            cursor.close();
                        } catch (Throwable e2) {
                            e.addSuppressed(e2);
                        }
                        throw e;
                    }
                    cursor.close();
                    // pendingSdks stays null if the read failed, and the next check treats that
                    // like a missing row.
                    pendingSdks = found;
                } catch (Throwable ignored) {
                }
                try {
                    if (pendingSdks == null || pendingSdks.isEmpty()) {
                        return;
                    }
                    ArrayList<String> remaining = new ArrayList<>();
                    for (String sdk : pendingSdks.split(",")) {
                        if (!sdk.trim().equals(sdkName)) {
                            remaining.add(sdk);
                        }
                    }
                    SQLiteDatabase writableDatabase = database.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("pending_sdks", TextUtils.join(",", remaining));
                    writableDatabase.update("crash_timestamps", values, "timestamp=?",
                            new String[]{String.valueOf(timestamp)});
                    // As in mode 1, the recorder is called only when this update left the list
                    // empty; a failed update returns before the call.
                    if (!remaining.isEmpty()) {
                        return;
                    }
                } catch (Throwable ignored) {
                    return;
                }
                LoggingCrashRecorder crashRecorder = (LoggingCrashRecorder) recorder;
                if (crashRecorder != null) {
                    try {
                        crashRecorder.onTimestampCleared(timestamp);
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
            default:
                // helper and recorder hold an Activity and an AdController here, as set by the
                // second constructor.
                AdController.awaitRewardReady(sdkName, timestamp, (Activity) helper, (AdController) recorder);
                return;
        }
    }

    public TimestampDbTask(String sdkName, long timestamp, Activity activity, AdController adController) {
        this.mode = 3;
        this.sdkName = sdkName;
        this.timestamp = timestamp;
        this.helper = activity;
        this.recorder = adController;
    }
}
