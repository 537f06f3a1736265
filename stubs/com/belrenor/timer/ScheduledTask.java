// Stand-in for the belrenor SDK's timer task, not carried in this app.
package com.belrenor.timer;

public interface ScheduledTask {
    boolean isRepeating();

    void run();
}
