/*
 * Width and height of a cached video, as the metadata reader returns them.
 */
package com.belrenor.preload;

public final class VideoSize {
    public int width;
    public int height;
}
