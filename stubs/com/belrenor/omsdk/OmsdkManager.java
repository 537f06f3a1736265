// Stand-in for the Open Measurement SDK holder of the belrenor SDK, not carried in this app: the
// measurement SDK is not part of the app, so it is never ready.
package com.belrenor.omsdk;

public final class OmsdkManager {
    private static final OmsdkManager instance = new OmsdkManager();
    public Sdk sdk;

    public static OmsdkManager getInstance() {
        return instance;
    }

    public boolean isReady() {
        return sdk != null;
    }

    public interface Sdk {
        String getOmsdkVersion();
    }
}
