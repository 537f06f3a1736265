// Stand-in for the belrenor SDK's template bridge of rewarded and interstitial formats, not
// carried in this app.
package com.belrenor.commonbridge;

import com.belrenor.bridge.TemplateBridge;

public class CommonTemplateBridge extends TemplateBridge {
}
