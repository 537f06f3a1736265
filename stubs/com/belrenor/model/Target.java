// Stand-in for the belrenor SDK's task target, not carried in this app; app.task.TaskRunner
// only passes it on.
package com.belrenor.model;

public interface Target {
}
