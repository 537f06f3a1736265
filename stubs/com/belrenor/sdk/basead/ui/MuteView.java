// Stand-in for the belrenor SDK's mute icon, not carried in this app: only the members that the v1 mute listeners use.
package com.belrenor.sdk.basead.ui;

public interface MuteView {
    void setMute(boolean mute);
}
