package com.belrenor.adlayer;

/**
 * Delivers one ad event to the ad view's layers on the thread that runs it.
 */
public final class EventDispatchTask implements Runnable {
    public final BaseAdView view;
    public final int eventType;

    public EventDispatchTask(BaseAdView view, int eventType) {
        this.view = view;
        this.eventType = eventType;
    }

    @Override
    public void run() {
        // A null view throws here, when the task runs, not when it is built.
        view.dispatchEvent(eventType);
    }
}
