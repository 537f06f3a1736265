// Stand-in for the belrenor SDK's server-driven feature switches, not carried in this app: the
// switches set on, none by default.
package com.belrenor.feature;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FeatureManager {
    private static final FeatureManager instance = new FeatureManager();
    public final Set<String> enabled = new CopyOnWriteArraySet<>();

    public static FeatureManager getInstance() {
        return instance;
    }

    public boolean isEnabled(String key) {
        return enabled.contains(key);
    }
}
