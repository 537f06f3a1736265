// Stand-in for the AnyThink ad SDK's com.anythink.core.api.ATNetworkConfirmInfo (the SDK can't be had): opaque download-confirm info.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
