package com.belrenor.adlayer;

/**
 * Arms the first note stage (5) of the ad view's special note layer once the container is laid
 * out; the stage's task then attaches the note view.
 */
public final class SpecialNoteAttachTask implements Runnable {
    public final BaseAdView view;
    public final SpecialNoteLayer layer;

    public SpecialNoteAttachTask(BaseAdView view, SpecialNoteLayer layer) {
        this.view = view;
        this.layer = layer;
    }

    @Override
    public void run() {
        // Nothing is attached when this returns; the note view appears only when the stage-5 task
        // runs.
        layer.scheduleNote(5);
    }
}
