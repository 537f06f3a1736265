// Stand-in for the belrenor SDK's bridge entity BiddingResultInfoEntity, not carried in this app; its own
// @DataField fields are not carried.
package com.belrenor.sdk.core.bridge.entity;

public class BiddingResultInfoEntity extends BaseInfoEntity {
}
