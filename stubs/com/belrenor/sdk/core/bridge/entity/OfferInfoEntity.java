// Stand-in for the belrenor SDK's bridge entity OfferInfoEntity, not carried in this app; its own
// @DataField fields are not carried.
package com.belrenor.sdk.core.bridge.entity;

public class OfferInfoEntity extends BaseInfoEntity {
}
