// Stand-in for the belrenor SDK's template bridge of the splash format, not carried in this app.
package com.belrenor.extbridge;

import com.belrenor.bridge.TemplateBridge;

public class ExtendedTemplateBridge extends TemplateBridge {
}
