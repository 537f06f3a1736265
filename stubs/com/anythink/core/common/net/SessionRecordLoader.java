// Stand-in for the AnyThink SDK's session batch request, which the app does not carry: as
// CollectionBase, with the sessions' contents, to its own address (empty until set).
package com.anythink.core.common.net;

import android.content.Context;

import com.anythink.core.common.report.cache.manager.event.record.JsonEventRecord;

import java.util.ArrayList;
import java.util.List;

public class SessionRecordLoader extends CollectionBase {
    public static String url = "";

    public SessionRecordLoader(Context context, int mode, List<JsonEventRecord> records) {
        super(context, mode, contents(records));
    }

    private static List<String> contents(List<JsonEventRecord> records) {
        List<String> contents = new ArrayList<>();
        for (JsonEventRecord record : records) {
            contents.add(record.content);
        }
        return contents;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
