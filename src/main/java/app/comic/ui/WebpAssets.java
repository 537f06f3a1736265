/*
 * Immutable one-entry map from the key koutu1 to a WebP asset name.
 */
package app.comic.ui;

import java.util.Collections;
import java.util.Map;

public abstract class WebpAssets {

    public static final Map assetPaths = Collections.singletonMap("koutu1", "\u65B0\u624B\u9875-2xxhdpi.webp");

}
