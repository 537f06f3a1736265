// Stand-in for the AnyThink SDK's error factory (com.anythink.core.api), which the app does not carry.
package com.anythink.core.api;

public final class ErrorCode {
    public static AdError getErrorCode(String code, String platformCode, String platformMsg) {
        AdError error = new AdError(code, platformMsg);
        error.platformCode = platformCode;
        error.platformMSG = platformMsg;
        return error;
    }
}
