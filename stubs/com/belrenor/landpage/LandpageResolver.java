// Stand-in for the belrenor SDK's landing page resolver: the page to load for an offer's landing
// url, type 1 when there is one, 0 when not.
package com.belrenor.landpage;

import android.text.TextUtils;

import com.belrenor.model.ComicDefaults;

public final class LandpageResolver {
    public static ComicDefaults resolve(String landpageData) {
        return new ComicDefaults(TextUtils.isEmpty(landpageData) ? 0 : 1, landpageData);
    }
}
