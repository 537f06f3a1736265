// Stand-in for the AnyThink SDK's own-offer ad record, which the app does not carry.
package com.anythink.core.common.entity;

public class OfferAdInfo extends BaseAdInfo {
    public int adType;
    public String resourceUrl;
    public String alternateResourceUrl;

    public int getAdType() {
        return adType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getAlternateResourceUrl() {
        return alternateResourceUrl;
    }
}
