// Stand-in for the belrenor SDK's error value: a code and a description.
package com.belrenor.error;

public class ErrorInfo {
    public final String code;
    public final String desc;

    public ErrorInfo(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getMessage() {
        return desc;
    }

    public String getDetail() {
        return desc;
    }

    public String getErrorInfo() {
        return "code[" + code + "],desc[" + desc + "]";
    }
}
