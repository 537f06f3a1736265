// Stand-in for the belrenor SDK's rendered-ad holder: its delegate carries the ad's event listener.
package com.belrenor.basead.render;

import com.belrenor.ad.AdTemplate;

public class AdHolderImpl implements AdHolder {
    public final Delegate delegate = new Delegate();

    public static class Delegate {
        public AdTemplate adTemplate;
    }
}
