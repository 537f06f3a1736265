// Stand-in for the belrenor SDK's base splash view, not carried in this app.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import java.util.Map;

public class BaseSplashATView extends BaseATView {
    public Map adExtraInfoMap;
    public boolean dontCountDown;

    public BaseSplashATView(Context context) {
        super(context);
    }

    public void setAdExtraInfoMap(Map map) {
        adExtraInfoMap = map;
    }

    public void setDontCountDown(boolean dontCountDown) {
        this.dontCountDown = dontCountDown;
    }
}
