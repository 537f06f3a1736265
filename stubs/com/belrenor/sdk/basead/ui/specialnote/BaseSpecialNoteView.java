// Stand-in for the belrenor SDK's timed "special note" view, not carried in this app: its stage,
// timing and state (the note's drawing is not rebuilt).
package com.belrenor.sdk.basead.ui.specialnote;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BaseSpecialNoteView extends FrameLayout {
    public int stage;
    public long startMs;
    public long durationMs;
    public Object callback;
    public boolean shown;
    public boolean paused;
    public boolean released;

    public BaseSpecialNoteView(Context context) {
        super(context);
    }

    public void initSetting(ViewGroup container, int stage, Object callback, long startMs, long durationMs) {
        this.callback = callback;
        reset(stage, startMs, durationMs);
    }

    public boolean hasBeenShow() {
        return shown;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void reset(int stage, long startMs, long durationMs) {
        this.stage = stage;
        this.startMs = startMs;
        this.durationMs = durationMs;
    }

    public void release() {
        released = true;
    }
}
