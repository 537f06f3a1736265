package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * ANR timestamps with the comma-separated SDKs that have not been served them yet.
 */
public final class AnrDatabase extends SQLiteOpenHelper {

    /**
     * Opens anr_timestamps.db at schema version 1. The file and table names are fixed, so they
     * must match wherever rows are read.
     */
    public AnrDatabase(Context context) {
        super(context, "anr_timestamps.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // pending_sdks holds the SDKs still owed this ANR, comma separated. The table has no key,
        // so identical rows can coexist.
        db.execSQL("CREATE TABLE anr_timestamps (timestamp INTEGER, pending_sdks TEXT, source TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
