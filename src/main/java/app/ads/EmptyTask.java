/*
 * Runnable whose run does nothing, for places needing a no-op task.
 */
package app.ads;

public final class EmptyTask implements Runnable {

    @Override
    public final void run() {
        // do nothing
    }
}
