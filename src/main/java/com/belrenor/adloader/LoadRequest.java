package com.belrenor.adloader;

import com.belrenor.listener.AdLoadListener;

/**
 * One load request and the listener its outcome goes to.
 */
public final class LoadRequest {
    /**
     * Null until set; the outcome has nowhere to go while it is null.
     */
    public AdLoadListener listener;
}
