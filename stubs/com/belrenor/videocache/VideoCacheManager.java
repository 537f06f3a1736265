// Stand-in for the belrenor SDK's video cache, not carried in this app: download progress (0..100)
// per video URL.
package com.belrenor.videocache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VideoCacheManager {
    private static final VideoCacheManager instance = new VideoCacheManager();
    public final Map<String, Integer> progress = new ConcurrentHashMap<>();

    public static VideoCacheManager getInstance() {
        return instance;
    }

    public int getProgress(String url) {
        Integer value = progress.get(url);
        return value == null ? 0 : value;
    }
}
