// Stand-in for the belrenor SDK's MRAID load listener, not carried in this app.
package com.belrenor.mraid;

import com.belrenor.error.ErrorInfo;

public interface MraidLoadListener {
    void onMraidLoaded();

    void onMraidFailed(ErrorInfo error);
}
