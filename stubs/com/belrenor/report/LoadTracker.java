// Stand-in for the belrenor SDK's load timing records, not carried in this app: one record per
// key, created on first use.
package com.belrenor.report;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LoadTracker {
    private static final LoadTracker instance = new LoadTracker();
    public final Map<String, Record> records = new ConcurrentHashMap<>();

    public static LoadTracker getInstance() {
        return instance;
    }

    public Record getRecord(String key) {
        return records.computeIfAbsent(key, k -> new Record());
    }

    public static final class Record {
        public long dataLoadedTime;
        public long finishTime;
        public long videoSizeStartTime;
        public long videoSizeEndTime;
    }
}
