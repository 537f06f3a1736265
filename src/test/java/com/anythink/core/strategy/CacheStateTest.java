/*
 * Checks how CacheState combines the JSON-string fields cached and n_cache, where n_cache values
 * win. mergeCached then writes config values into the response for the cached keys and stores the
 * merged map back as the cached string.
 */
package com.anythink.core.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheStateTest {

    @Test
    public void nCacheWinsAndMergeRewritesCachedKeysFromConfig() throws Exception {
        CacheState state = new CacheState();
        JSONObject response = new JSONObject()
                .put("cached", new JSONObject().put("a", "1").put("b", "2").toString())
                .put("n_cache", new JSONObject().put("b", "3").toString());
        // Both fields hold JSON objects serialized as strings, not nested objects.
        state.parseCached(response);
        state.parseNCache(response);
        assertFalse(state.isNCacheEmpty());
        // n_cache gives b the value "3", which replaces the "2" from cached.
        assertEquals("3", state.getMergedValues().get("b"));

        state.setConfig(new JSONObject().put("a", 10).put("b", 20));
        // Keys a and b come from cached, so the config values 10 and 20 are written at the top
        // level of the response. The cached string is rewritten with a from cached and b from
        // n_cache.
        state.mergeCached(response, "pl1");
        assertEquals(10, response.get("a"));
        assertEquals(20, response.get("b"));
        JSONObject cached = new JSONObject(response.getString("cached"));
        assertEquals("1", cached.getString("a"));
        assertEquals("3", cached.getString("b"));

        CacheState empty = new CacheState();
        // A response with no n_cache field leaves the state empty.
        empty.parseNCache(new JSONObject());
        assertTrue(empty.isNCacheEmpty());
    }
}
