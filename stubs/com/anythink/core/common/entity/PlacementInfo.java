// Stand-in for the AnyThink SDK's placement record, which the app does not carry: handed along as given.
package com.anythink.core.common.entity;

public class PlacementInfo {
}
