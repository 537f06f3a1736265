// Stand-in for the belrenor SDK's bridge entities, not carried in this app: the base of the
// entities that BundleEntityMapper fills from a Bundle.
package com.belrenor.sdk.core.bridge.entity;

public class BaseInfoEntity {
}
