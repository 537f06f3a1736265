// Stand-in for the lorradex SDK's dex plugin strategy across class loaders: keeps the bridge
// function that com.lorradex.adn.AdnPluginProxy wraps.
package com.lorradex.adn;

import java.util.function.Function;

public class DexPluginStrategyImpl implements DexPluginStrategy {
    public final Function bridge;

    public DexPluginStrategyImpl(Function bridge) {
        this.bridge = bridge;
    }
}
