// Stand-in for the belrenor SDK's event receiver, not carried in this app: only the call that
// app.task.UiTaskRunnable (kind 1) posts to it.
package com.belrenor.wire;

public interface EventHandler {
    void onEvent(String event);
}
