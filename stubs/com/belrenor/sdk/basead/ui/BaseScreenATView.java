// Stand-in for the belrenor SDK's full-screen ad view, not carried in this app: only the members that the v1 screen listeners use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.dialog.DialogController;
import com.belrenor.v1.LoadingViewHolder;

public abstract class BaseScreenATView extends RelativeLayout {
    public Object adType;
    public Object adSetting;
    public AdOffer offer;
    public DialogController dialogController;
    public boolean backEnabled;
    public boolean closing;
    public boolean muted;
    public LoadingViewHolder loadingViewHolder;
    public MediaController mediaController;
    public MuteView muteView;

    public BaseScreenATView(Context context) {
        super(context);
    }

    public abstract void performAction(int action, int code);

    public abstract void handleClick();

    public abstract void reportEvent(int event);
}
