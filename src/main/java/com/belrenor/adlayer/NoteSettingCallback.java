package com.belrenor.adlayer;

/**
 * The note view's callback for the delayed note task that set it up.
 */
public final class NoteSettingCallback {
    /**
     * Final, so a callback stays tied to one delayed note task.
     */
    public final DelayedNoteTask task;

    public NoteSettingCallback(DelayedNoteTask task) {
        this.task = task;
    }
}
