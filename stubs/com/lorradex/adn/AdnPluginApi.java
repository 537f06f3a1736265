// Stand-in for the lorradex SDK's ADN plugin API, which com.lorradex.adn.AdnPluginProxy implements
// and forwards to.
package com.lorradex.adn;

import java.util.Map;
import java.util.Set;

public interface AdnPluginApi {
    boolean getAndUpdateInitStatus(String str);

    DexPluginStrategy getDexPluginStrategy(String str);

    Set getAdnKeySet();

    Map getAdnStatusMap();
}
