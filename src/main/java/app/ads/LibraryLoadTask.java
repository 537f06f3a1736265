/*
 * Loads the native library at most once and initializes the manager under VerbAnrManager.LOCK; any
 * failure disables the manager instead of propagating.
 */
package app.ads;

import static app.ads.CommonUtils.logDebug;

public final class LibraryLoadTask implements Runnable {

    public final VerbAnrManager owner;
    public final AnrConfig config;

    public LibraryLoadTask(final VerbAnrManager manager, final AnrConfig config) {
        this.owner = manager;
        this.config = config;
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public final void run() {
        try {
            synchronized (VerbAnrManager.LOCK) {
                // libraryLoaded prevents a second load on repeat runs, while init still runs every
                // time so the given config is applied.
                if (!owner.libraryLoaded) {
                    System.loadLibrary("verbanr");
                    owner.libraryLoaded = true;
                }
                VerbAnrManager.init(owner, config);
            }
        } catch (final Throwable e) {
            logDebug("startVerb() >>> init verb anr failed. ");
            owner.enabled = false;
        }
    }
}
