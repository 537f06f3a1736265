// Stand-in for the belrenor SDK's public ad-manager API, not carried in this app: only the bid-token
// callbacks that the bidtoken package answers.
package com.belrenor.sdk.api;

import org.json.JSONObject;

public interface ISDMAdManager {
    interface BidTokenCallBack {
        void onComplete(JSONObject token);
    }

    interface S2SBidTokenCallback {
        void onComplete(String token);
    }
}
