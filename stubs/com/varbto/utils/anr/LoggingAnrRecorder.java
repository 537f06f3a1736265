// Stand-in for com.varbto.utils.anr.LoggingAnrRecorder of an outside monitoring library: it takes
// the call that an ANR timestamp has been served to every SDK, and logs it.
package com.varbto.utils.anr;

import android.util.Log;

public class LoggingAnrRecorder {
    public void onTimestampCleared(long timestamp) {
        Log.i("LoggingAnrRecorder", "ANR timestamp cleared: " + timestamp);
    }
}
