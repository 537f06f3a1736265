// Stand-in for the AnyThink SDK's strategy load record, which the app does not carry.
package com.anythink.core.common.entity;

import java.util.Map;

public class AdRequestConfig {
    public String requestId;
    public Map<String, Object> reportParams;

    public String getRequestId() {
        return requestId;
    }

    public Map<String, Object> getReportParams() {
        return reportParams;
    }
}
