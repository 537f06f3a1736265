package com.belrenor.image;

import android.graphics.BitmapFactory;

public final class ImageSizeReader {
    /**
     * {width, height} of an image file, read without decoding its pixels; null for no file or
     * no image.
     */
    public static int[] readSize(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding allocates no bitmap; decodeFile then returns null and only the out
        // fields are filled.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0 ? new int[]{options.outWidth, options.outHeight} : null;
    }
}
