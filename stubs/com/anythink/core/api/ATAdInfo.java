// Stand-in for the AnyThink ad SDK's com.anythink.core.api.ATAdInfo (the SDK can't be had): the shown ad, opaque to the app.
package com.anythink.core.api;

public class ATAdInfo {
}
