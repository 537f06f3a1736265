package com.belrenor.guideclick;

/**
 * Runs when the guide's countdown ends and pauses the guide.
 */
public final class PauseTask implements Runnable {
    public final GuideViewController controller;
    public final int mode;

    public PauseTask(GuideViewController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // The controller is final, so the task always pauses the guide it was made for.
        this.controller.pause();
    }
}
