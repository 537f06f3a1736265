/*
 * Single-method interface for objects that accept a TouchListener through setCallback.
 */
package com.belrenor.guideclick;

public interface TouchCallbackProvider {
    void setCallback(TouchListener callback);
}
