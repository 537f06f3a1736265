// Stand-in for the AnyThink SDK's cache query settings, which the app does not carry.
package com.anythink.core.common.entity;

import java.util.HashMap;

public class CacheQueryParams {
    public HashMap<String, Object> extraMap;

    public CacheQueryParams setExtraMap(HashMap<String, Object> extraMap) {
        this.extraMap = extraMap;
        return this;
    }
}
