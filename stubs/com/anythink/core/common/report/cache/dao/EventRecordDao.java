// Stand-in for the AnyThink SDK's cached event table access, which the app does not carry: insert,
// read the rows still to upload (new ones; with force, failed ones too), and mark their outcome.
package com.anythink.core.common.report.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.anythink.core.common.db.DatabaseHelper;
import com.anythink.core.common.report.cache.manager.event.record.JsonEventRecord;

import java.util.ArrayList;
import java.util.List;

public class EventRecordDao {
    private static EventRecordDao instance;
    final DatabaseHelper helper;
    private final String table;

    EventRecordDao(DatabaseHelper helper, String table) {
        this.helper = helper;
        this.table = table;
    }

    public static synchronized EventRecordDao getInstance(DatabaseHelper helper) {
        if (instance == null) {
            instance = new EventRecordDao(helper, DatabaseHelper.EVENT_TABLE);
        }
        return instance;
    }

    public synchronized void insert(JsonEventRecord record) {
        ContentValues values = new ContentValues();
        values.put("id", record.id);
        values.put("placement_id", record.placementId);
        values.put("request_id", record.requestId);
        values.put("type", record.type);
        values.put("content", record.content);
        values.put("timestamp", record.timestamp);
        values.put("session_id", record.sessionId);
        values.put("business_type", record.getBusinessType());
        helper.getWritableDatabase().insert(table, null, values);
    }

    public synchronized List<JsonEventRecord> query(int limit, boolean force) {
        List<JsonEventRecord> records = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(table, null, force ? "status != ?" : "status = ?",
                new String[]{force ? "1" : "0"}, null, null, "row_id", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                JsonEventRecord record = new JsonEventRecord();
                record.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                record.placementId = cursor.getString(cursor.getColumnIndexOrThrow("placement_id"));
                record.requestId = cursor.getString(cursor.getColumnIndexOrThrow("request_id"));
                record.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                record.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                record.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                record.sessionId = cursor.getString(cursor.getColumnIndexOrThrow("session_id"));
                record.setBusinessType(cursor.getInt(cursor.getColumnIndexOrThrow("business_type")));
                records.add(record);
            }
        }
        return records;
    }

    public void markUploaded(List<JsonEventRecord> records) {
        mark(records, 1);
    }

    public void markFailed(List<JsonEventRecord> records) {
        mark(records, 2);
    }

    private synchronized void mark(List<JsonEventRecord> records, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        for (JsonEventRecord record : records) {
            helper.getWritableDatabase().update(table, values, "id = ? AND content = ?", new String[]{record.id, record.content});
        }
    }
}
