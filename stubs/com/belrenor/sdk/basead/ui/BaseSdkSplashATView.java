// Stand-in for the belrenor SDK's splash ad view, not carried in this app: only the members that the v1 splash listeners use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrenor.ad.AdTemplate;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.error.ErrorInfo;

public abstract class BaseSdkSplashATView extends RelativeLayout {
    public AdOffer offer;
    public AdTemplate splashListener;
    public ImageView defaultImageView;
    public ImageView splashImageView;
    public MediaController mediaController;
    public MuteView muteView;

    public BaseSdkSplashATView(Context context) {
        super(context);
    }

    public abstract void startShow();

    public abstract void onShowFailed(ErrorInfo error);

    /** Event 1 is the close of the end card: the ad is closed. */
    public void handleEvent(int event, boolean byUser) {
        if (event == 1 && this.splashListener != null) {
            this.splashListener.onAdClosed();
        }
    }
}
