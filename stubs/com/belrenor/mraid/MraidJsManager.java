// Stand-in for the belrenor SDK's MRAID script holder, not carried in this app: whether a download
// of the script is running (guarded by the instance).
package com.belrenor.mraid;

public final class MraidJsManager {
    private static final MraidJsManager instance = new MraidJsManager();
    public boolean downloading;

    public static MraidJsManager getInstance() {
        return instance;
    }
}
