package com.belrenor.guideclick;

import java.util.Collection;
import java.util.Map;

/**
 * An ad shown in a view, with the state that is torn down when the view cannot show it.
 */
public final class ViewAdHolder implements AdHolder {
    public final State state = new State();

    public static final class State {
        public Map extras;
        public GuideViewController guideController;
        public Collection eventQueue;

        /**
         * Drops the guide and the extras; the event queue is the caller's to clear.
         */
        public final void release() {
            // Clearing to null can be repeated, so release() may run twice; eventQueue is left as
            // is.
            this.guideController = null;
            this.extras = null;
        }
    }
}
