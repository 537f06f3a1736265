// Stand-in for the AnyThink SDK's load settings of a placement, which the app does not carry.
package com.anythink.core.common.entity;

import com.anythink.core.api.ATAdRequest;

public class LoadParams {
    public ATAdRequest adRequest;

    public ATAdRequest getAdRequest() {
        return adRequest;
    }
}
