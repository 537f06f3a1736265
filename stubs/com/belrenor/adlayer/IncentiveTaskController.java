// Stand-in for the belrenor SDK's incentive-task controller, not carried in this app: the task
// status its views set, and the listener told of each change.
package com.belrenor.adlayer;

import com.belrenor.basead.incentive.IncentiveTaskCallback;

public class IncentiveTaskController implements IncentiveTaskCallback {
    public final Task task = new Task();
    public Runnable statusListener;

    public void onTaskStatusChanged() {
        if (statusListener != null) {
            statusListener.run();
        }
    }

    public static final class Task {
        public int taskStatus;
    }
}
