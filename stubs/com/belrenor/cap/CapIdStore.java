// Stand-in for the belrenor SDK's frequency-cap id store, not carried in this app: the ids of
// offers recently shown (excluded) and capped, newest last; a range asks for at most that many.
package com.belrenor.cap;

import java.util.ArrayList;

public final class CapIdStore {
    private static final CapIdStore instance = new CapIdStore();
    public final ArrayList<String> excludeIds = new ArrayList<>();
    public final ArrayList<String> cappedIds = new ArrayList<>();

    public static CapIdStore getInstance() {
        return instance;
    }

    public synchronized ArrayList getExcludeIds(int range) {
        return last(excludeIds, range);
    }

    public synchronized ArrayList getCappedIds(int range) {
        return last(cappedIds, range);
    }

    private static ArrayList last(ArrayList<String> ids, int range) {
        return new ArrayList<>(ids.subList(Math.max(0, ids.size() - range), ids.size()));
    }
}
