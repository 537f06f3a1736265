package com.belrenor.guideclick;

/**
 * Settings of one guide-to-click view: its style, place, kind and countdown.
 */
public final class GuideConfig {
    public int style;
    public int position;
    public int kind;
    public long duration;
    /**
     * Plain mutable fields; numbers are 0 and tag is null until set.
     */
    public long remainingTime;
    public String tag;
}
