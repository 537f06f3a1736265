// Stand-in for the AnyThink ad SDK's com.anythink.core.api.AdError (the SDK can't be had): an error code and message.
package com.anythink.core.api;

public class AdError {
    public final String code;
    public final String desc;
    public String platformCode = "";
    public String platformMSG = "";

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformMSG() {
        return platformMSG;
    }
}
