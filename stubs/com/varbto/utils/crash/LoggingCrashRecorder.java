// Stand-in for com.varbto.utils.crash.LoggingCrashRecorder of an outside monitoring library: it
// takes the call that a crash timestamp has been served to every SDK, and logs it.
package com.varbto.utils.crash;

import android.util.Log;

public class LoggingCrashRecorder {
    public void onTimestampCleared(long timestamp) {
        Log.i("LoggingCrashRecorder", "crash timestamp cleared: " + timestamp);
    }
}
