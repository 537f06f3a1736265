// Stand-in for the AnyThink SDK's ad record, which the app does not carry: its scenario and the
// report interval set per format.
package com.anythink.core.common.entity;

import java.util.HashMap;
import java.util.Map;

public class BaseAdInfo {
    public String scenario;
    public final Map<Integer, Integer> reportIntervals = new HashMap<>();

    public String getScenario() {
        return scenario;
    }

    public void setReportInterval(int formatId, Integer interval) {
        reportIntervals.put(formatId, interval);
    }
}
