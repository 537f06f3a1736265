// Stand-in for the AnyThink SDK's event upload, which the app does not carry: the event JSON texts as one array.
package com.anythink.core.common.net.upload;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventUploadTask extends UploadTask {
    private final List<String> records;
    private JSONArray events;

    public EventUploadTask(List<String> records) {
        this.records = records;
    }

    public void prepare() {
        events = new JSONArray();
        for (String record : records) {
            try {
                events.put(new JSONObject(record));
            } catch (Exception e) {
                events.put(record);
            }
        }
    }

    @Override
    protected String buildBody() {
        return events.toString();
    }
}
