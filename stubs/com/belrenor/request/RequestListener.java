// Stand-in for the belrenor SDK's HTTP request listener, not carried in this app.
package com.belrenor.request;

import com.belrenor.error.ErrorInfo;
import com.belrenor.response.NetResponse;

public interface RequestListener {
    void onBegin();

    void onStop();

    void onPrepared(NetResponse response);

    void onResult(NetResponse response);

    void onError(ErrorInfo error);
}
