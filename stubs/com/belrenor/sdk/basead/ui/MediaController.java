// Stand-in for the belrenor SDK's player controller, not carried in this app: only the members that the v1 mute and retry listeners use.
package com.belrenor.sdk.basead.ui;

public abstract class MediaController {
    public Player playerView;

    public abstract void setMuted(boolean muted);

    public abstract void reset();

    public interface Player {
        boolean isMute();
    }
}
