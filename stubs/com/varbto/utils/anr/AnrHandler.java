// Stand-in for the ANR library's dump handler, not carried in this app: only the call that
// app.task.UiTaskRunnable (kind 3) posts to it.
package com.varbto.utils.anr;

import java.io.File;

public interface AnrHandler {
    void handleAnrFile(File anrFile);
}
