/*
 * Packages one handler call as a Runnable: handler, target, label and mode are fixed at
 * construction, and every run repeats the same call with the same target and label.
 */
package app.task;

import com.belrenor.handler.TaskHandler;
import com.belrenor.model.Target;

public final class TaskRunner implements Runnable {
    public final int mode;
    public final TaskHandler handler;
    public final Target target;
    public final String label;

    /**
     * Arguments are stored unchecked, so a null handler fails only when run executes.
     */
    public TaskRunner(TaskHandler handler, Target target, String label, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.target = target;
        this.label = label;
    }

    @Override
    public final void run() {
        // Mode 0 uses the handler's primary call; any other mode uses the alternate one.
        switch (mode) {
            case 0:
                handler.handle(target, label);
                break;
            default:
                handler.handleAlternate(target, label);
                break;
        }
    }
}
