// Stand-in for the belrenor SDK's ad action listener, which the guide views report clicks to.
package com.belrenor.adlayer;

public interface ActionListener {
    void onAction(int action, int code);
}
