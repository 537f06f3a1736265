// Stand-in for the AnyThink SDK's per-load ad settings, which the app does not carry: handed back to the ready listener as given.
package com.anythink.core.common;

public class AdConfig {
}
