// Stand-in for the AnyThink SDK's session upload, which the app does not carry: the sessions' JSON as one array.
package com.anythink.core.common.net.upload;

import com.anythink.core.common.report.cache.manager.event.record.JsonEventRecord;

import java.util.List;

import org.json.JSONArray;

public class SessionUploadTask extends UploadTask {
    private final List<JsonEventRecord> records;

    public SessionUploadTask(List<JsonEventRecord> records) {
        this.records = records;
    }

    @Override
    protected String buildBody() {
        JSONArray sessions = new JSONArray();
        for (JsonEventRecord record : records) {
            sessions.put(record.toJson());
        }
        return sessions.toString();
    }
}
