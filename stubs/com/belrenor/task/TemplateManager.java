// Stand-in for the belrenor SDK's template manager, not carried in this app: the native unit types
// a request lists (extras key "nv_unit_type", a JSON array text) and the extended-type switch.
package com.belrenor.task;

import java.util.Map;

import org.json.JSONArray;

public final class TemplateManager {
    private static final TemplateManager instance = new TemplateManager();
    public boolean extendedTypeEnabled;

    public static TemplateManager getInstance() {
        return instance;
    }

    public boolean isExtendedTypeEnabled() {
        return extendedTypeEnabled;
    }

    public static JSONArray getNativeUnitTypes(Map extras) {
        try {
            return new JSONArray(String.valueOf(extras.get("nv_unit_type")));
        } catch (Throwable e) {
            return new JSONArray();
        }
    }
}
