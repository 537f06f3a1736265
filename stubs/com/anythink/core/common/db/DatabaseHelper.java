// Stand-in for the AnyThink SDK's database, which the app does not carry: one table of cached
// events and one of cached sessions, each row with its upload status (0 new, 1 uploaded, 2 failed).
package com.anythink.core.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String EVENT_TABLE = "event_record";
    public static final String SESSION_TABLE = "session_record";
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "anythink_report.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{EVENT_TABLE, SESSION_TABLE}) {
            db.execSQL("CREATE TABLE " + table + " (row_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, placement_id TEXT,"
                    + " request_id TEXT, type INTEGER, content TEXT, timestamp INTEGER, session_id TEXT,"
                    + " business_type INTEGER, status INTEGER DEFAULT 0)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
