package com.anythink.core.strategy;

import android.content.Context;

import com.anythink.core.common.entity.ReportRule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the strategy of each app id for the process.
 */
public final class StrategyManager {

    /**
     * volatile so the double-checked lock never hands out a partly built instance.
     */
    private static volatile StrategyManager instance;

    private final Map<String, StrategyConfig> strategies = new ConcurrentHashMap<>();
    public final Map<String, ReportRule> eventRules = new ConcurrentHashMap<>();
    public final Map<Integer, ReportRule> formatRules = new ConcurrentHashMap<>();
    public final Map<String, Map<String, Integer>> reportControlMap = new ConcurrentHashMap<>();

    private StrategyManager() {
    }

    /**
     * The context is not read; the first call creates the instance and later calls return it.
     */
    public static StrategyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StrategyManager.class) {
                if (instance == null) {
                    instance = new StrategyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null while no strategy is stored for the app id.
     */
    public StrategyConfig getStrategy(String appId) {
        // ConcurrentHashMap rejects null keys, so a null app id gets null here instead of an
        // exception.
        return appId == null ? null : strategies.get(appId);
    }

    /**
     * Stores the strategy for the app id: a parsed one as given, fetched data in a new holder.
     */
    public void saveStrategy(Context context, Object data, String appId) {
        // Same guard for the map: a null app id stores nothing.
        if (appId == null) {
            return;
        }
        // A StrategyConfig is kept as is; anything else, null included, goes into a fresh holder
        // with default timeouts and replaces any earlier strategy.
        StrategyConfig config = data instanceof StrategyConfig ? (StrategyConfig) data : new StrategyConfig();
        if (config != data) {
            config.data = data;
        }
        strategies.put(appId, config);
    }

    public ReportRule getEventRule(String eventKey) {
        return eventKey == null ? null : eventRules.get(eventKey);
    }

    public ReportRule getFormatRule(int formatId) {
        return formatRules.get(formatId);
    }

    public Map<String, Map<String, Integer>> getReportControlMap() {
        return reportControlMap;
    }
}
