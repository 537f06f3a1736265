/*
 * Creates pool threads, each named "Verbanr", with daemon status and priority inherited from the
 * creating thread.
 */
package app.ads;

import java.util.concurrent.ThreadFactory;

public final class VerbAnrThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(final Runnable runnable) {
        return new Thread(runnable, "Verbanr");
    }
}
