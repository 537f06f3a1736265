/*
 * Holds one app id's ad strategy as public fields read through getters;
 * StrategyManager.saveStrategy stores either a given StrategyConfig as is or wraps other fetched
 * data in a new instance.
 */
package com.anythink.core.strategy;

import com.anythink.core.common.shared.StrategyInfo;

/**
 * The ad strategy stored for one app id.
 */
public final class StrategyConfig {
    /**
     * Set by saveStrategy only when it wraps data that is not already a StrategyConfig.
     */
    public Object data;
    /**
     * A holder made by saveStrategy keeps both 10000 defaults.
     */
    public long mainTimeout = 10000;
    public long backupTimeout = 10000;
    public int dispatchType;
    public int uploadMode;
    public String uploadUrl;
    public StrategyInfo sharedPlacementStrategy;

    public long getMainTimeout() {
        return mainTimeout;
    }

    public long getBackupTimeout() {
        return backupTimeout;
    }

    public int getDispatchType() {
        return dispatchType;
    }

    public int getUploadMode() {
        return uploadMode;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public StrategyInfo getSharedPlacementStrategy() {
        return sharedPlacementStrategy;
    }
}
