// Stand-in for the belrenor SDK's task queue entry, not carried in this app.
package com.belrenor.task;

public interface Task {
    void execute();
}
