// Stand-in for the belrenor SDK's bridge entity RequestInfoEntity, not carried in this app; its own
// @DataField fields are not carried.
package com.belrenor.sdk.core.bridge.entity;

public class RequestInfoEntity extends BaseInfoEntity {
}
