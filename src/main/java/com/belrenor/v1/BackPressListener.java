package com.belrenor.v1;

/**
 * Back key callbacks of a full-screen ad view; onBackPressed returns true when it consumed the key.
 */
public interface BackPressListener {
    void onBackAction(int action, int code);

    /**
     * Returning false leaves the back key to the default handling.
     */
    boolean onBackPressed();
}
