// Stand-in for the lorradex SDK's dex plugin strategy type; no member is called in this app.
package com.lorradex.adn;

public interface DexPluginStrategy {
}
