// Stand-in for the belrenor SDK's end card event listener, not carried in this app: only the members that the v1 end card listeners use.
package com.belrenor.sdk.basead.ui;

public interface EndCardEventListener {
    void onEvent(int event);
}
