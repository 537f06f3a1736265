// Stand-in for the AnyThink SDK's report cache settings, which the app does not carry: switches
// (caching on) and batch sizes as set.
package com.anythink.core.common.report.cache;

public final class ReportCacheSettings {
    private static final ReportCacheSettings instance = new ReportCacheSettings();
    public boolean eventCacheDisabled;
    public boolean sessionCacheDisabled;
    public final UploadConfig uploadConfig = new UploadConfig();

    public static ReportCacheSettings getInstance() {
        return instance;
    }

    public boolean isEventCacheDisabled() {
        return eventCacheDisabled;
    }

    public boolean isSessionCacheDisabled() {
        return sessionCacheDisabled;
    }

    public UploadConfig getUploadConfig() {
        return uploadConfig;
    }

    public static final class UploadConfig {
        public int eventLimit = 20;
        public int sessionLimit = 20;

        public int getEventLimit() {
            return eventLimit;
        }

        public int getSessionLimit() {
            return sessionLimit;
        }
    }
}
