/*
 * Hands a stack dump file to VerbAnrHandler: it skips a missing or empty file, then attaches,
 * reads and dispatches it, in that order, with the stored time.
 */
package app.ads;

import static app.ads.CommonUtils.logDebug;

import com.aegis.verbanr.VerbAnrHandler;

import java.io.File;

public final class StackCallbackTask implements Runnable {

    public final File file;
    public final VerbAnrHandler handler;
    public final long time;

    public StackCallbackTask(final long time, final VerbAnrHandler handler, final File file) {
        this.file = file;
        this.handler = handler;
        this.time = time;
    }

    @Override
    public final void run() {
        final long time = this.time;
        final VerbAnrHandler handler = this.handler;
        final File file = this.file;

        try {
            // A file that is absent or zero bytes is logged and dropped, so none of the handler
            // calls receive it.
            if (!file.exists() || file.length() == 0L) {
                logDebug("stackCallback() >>> file gone: %s", file.getAbsolutePath());
                return;
            }

            VerbAnrHandler.attach(file, time);

            VerbAnrHandler.readStack(file);

            VerbAnrHandler.dispatch(time, handler, file);
        } catch (final Throwable e) {
            logDebug("stackCallback() >>> failed.");
        }
    }
}
