// Stand-in for com.varbto.utils.anr.AnrHandler of an outside monitoring library: it takes an ANR
// dump file handed to it, and logs it.
package com.varbto.utils.anr;

import android.util.Log;

import java.io.File;

public class AnrHandler {
    public void handleAnrFile(File file) {
        Log.i("AnrHandler", "ANR file: " + file);
    }
}
