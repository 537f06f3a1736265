package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Crash timestamps with the SDKs not served yet and their upload state, plus the mediation and
 * network ids attributed to each crash.
 */
public final class CrashDatabase extends SQLiteOpenHelper {
    /**
     * The SDKs that each newly recorded crash is pending for.
     */
    public static final Set<String> pendingSdks = new LinkedHashSet<>();

    public CrashDatabase(Context context) {
        super(context, "crash_timestamps.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // One row per crash. pending_sdks lists the SDKs not yet served it, and server_status with
        // server_id track its upload.
        db.execSQL("CREATE TABLE crash_timestamps (timestamp INTEGER, pending_sdks TEXT, category TEXT, server_status INTEGER, server_id TEXT)");
        // The attribution tables link to crashes only through the timestamp column.
        db.execSQL("CREATE TABLE crash_mediation_attributions (mediation_id TEXT, timestamp INTEGER)");
        db.execSQL("CREATE TABLE crash_network_attributions (network_id TEXT, timestamp INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
