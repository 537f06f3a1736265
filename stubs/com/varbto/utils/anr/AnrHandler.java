// Stand-in for the ANR library's dump handler, not carried in this app: only the call that
// app.task.UiTaskRunnable (kind 3) posts to it.
package com.varbto.utils.anr;

import java.io.File;

public interface AnrHandler {
    void handleAnrFile(File anrFile);
// Stand-in for com.varbto.utils.anr.AnrHandler of an outside monitoring library: it takes an ANR
// dump file handed to it, and logs it.
import android.util.Log;
public class AnrHandler {
    public void handleAnrFile(File file) {
        Log.i("AnrHandler", "ANR file: " + file);
    }
}
