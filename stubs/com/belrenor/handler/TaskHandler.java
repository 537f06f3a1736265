// Stand-in for the belrenor SDK's task handler, not carried in this app: only the two calls that
// app.task.TaskRunner makes.
package com.belrenor.handler;

import com.belrenor.model.Target;

public interface TaskHandler {
    void handle(Target target, String label);

    void handleAlternate(Target target, String label);
}
