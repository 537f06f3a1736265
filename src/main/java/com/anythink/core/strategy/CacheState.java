/*
 * Holds the key-to-string maps parsed from an ad response's "cached" and "n_cache" JSON strings, a
 * combined view of both, a config object and two counters. parseCached and parseNCache should run
 * before the first getMergedValues call, because the combined map is built once and then reused.
 * mergeCached then walks the response's "cached" keys. For each key it copies the config value
 * into the response and rewrites any entry that differs from the combined map, tracking each
 * change.
 */
package com.anythink.core.strategy;

import android.text.TextUtils;

import com.anythink.core.common.track.StrategyTracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class CacheState {

    final String TAG = "e";

    private Map<String, String> cachedValues;
    private Map<String, String> nCacheValues;
    /**
     * Union of cachedValues and nCacheValues; on a shared key the n_cache value wins because it is
     * put second.
     */
    private Map<String, String> mergedValues;


    private int maxCount;
    private int cacheCount;

    private JSONObject config;

    /**
     * 用config刷新cached中的各项，并记录发生变化的值
     */
    public final void mergeCached(JSONObject adResponse, String placeId) {
        // Nothing happens unless the response has a non-empty "cached" string and setConfig has
        // supplied a config; any error while parsing or writing is swallowed.
        String cachedJson = adResponse.optString("cached");
        Map<String, String> newCaches = getMergedValues();
        if (!TextUtils.isEmpty(cachedJson) && config != null) {
            //调整cache数据
            try {
                JSONObject jsonObject = new JSONObject(cachedJson);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String oldValues = jsonObject.optString(key);
                    String newValues = newCaches.get(key);
                    //刷新缓存数据
                    adResponse.put(key, config.opt(key));
                    // Example: "cached" {"a":"1"} with merged a=2 tracks a change from 1 to 2 and
                    // writes "2" back; a key absent from the merged map gives null, which also
                    // counts as a change when the old value is non-empty.
                    if (!TextUtils.equals(oldValues, newValues)) {
                        StrategyTracker.trackCacheChange(placeId, TextUtils.isEmpty(placeId) ? "1" : "2", key, oldValues, newValues);
                        jsonObject.put(key, newValues);
                    }
                }
                //刷新缓存数据
                adResponse.put("cached", jsonObject.toString());
            } catch (Throwable e) {
            }
        }
    }

    private Map<String, String> getCachedValues() {
        return cachedValues;
    }

    private Map<String, String> getNCacheValues() {
        return nCacheValues;
    }

    public final void setConfig(JSONObject config) {
        this.config = config;
    }

    public final JSONObject getConfig() {
        return config;
    }


    /**
     * Synchronized so concurrent first calls build the map once; later parse calls replace the
     * source maps but do not rebuild this one.
     */
    public final synchronized Map<String, String> getMergedValues() {
        if (mergedValues == null) {
            mergedValues = new HashMap<>();
            if (getCachedValues() != null) {
                mergedValues.putAll(getCachedValues());
            }
            if (getNCacheValues() != null) {
                mergedValues.putAll(getNCacheValues());
            }
        }
        return mergedValues;
    }

    /**
     * 缓存数量是否大于0
     */
    public final boolean hasCacheCount() {
        return cacheCount > 0;
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    /**
     * 解析cached字段
     */
    public final void parseCached(JSONObject adResponse) {
        String cachedJson = adResponse.optString("cached");
        // A fresh map replaces the old one on every call, so a missing, empty or unparsable field
        // leaves an empty map rather than older entries; values are read with optString, so nested
        // objects are kept in string form.
        Map<String, String> cachedValues = new HashMap<>();
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedJson);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonObject.optString(key);
                    cachedValues.put(key, value);
                }
            } catch (Throwable e) {
            }
        }
        this.cachedValues = cachedValues;
    }

    /**
     * 解析n_cache字段
     */
    public final void parseNCache(JSONObject adResponse) {
        // Same parsing as parseCached, applied to the "n_cache" field.
        String nCacheJson = adResponse.optString("n_cache");
        Map<String, String> nCacheValues = new HashMap<>();
        if (!TextUtils.isEmpty(nCacheJson)) {
            try {
                JSONObject jsonObject = new JSONObject(nCacheJson);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = jsonObject.optString(key);
                    nCacheValues.put(key, value);
                }
            } catch (Throwable e) {
            }
        }
        this.nCacheValues = nCacheValues;
    }

    /**
     * n_cache为空则返回true
     */
    public final boolean isNCacheEmpty() {
        // True both before parseNCache has run and after it produced no entries.
        return this.nCacheValues != null ? nCacheValues.size() == 0 : true;
    }

    /**
     * 设置缓存的数量
     */
    public final void setCacheCount(int cacheCount) {
        this.cacheCount = cacheCount;
    }

}
