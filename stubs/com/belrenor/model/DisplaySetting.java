// Stand-in for the belrenor SDK's splash display settings, not carried in this app: style 2 picks
// the bottom-slide picture or the card assembly unless the mode is 2.
package com.belrenor.model;

public final class DisplaySetting {
    public int singlePictureStyle;
    public int assembleStyle;
    public int mode;
}
