// Stand-in for the AnyThink SDK's upload rule, which the app does not carry: scenario and ad type lists ("0" = any type).
package com.anythink.core.common.entity;

import java.util.List;

public class ReportRule {
    public List<String> scenarios;
    public List<String> adTypes;

    public List<String> getScenarios() {
        return scenarios;
    }

    public List<String> getAdTypes() {
        return adTypes;
    }
}
