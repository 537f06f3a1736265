// Stand-in for the belrenor SDK's splash ad view, not carried in this app: only the members that the v1 splash listeners
// and the splash view creator use; a failed show goes to the show listener.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.ImageView;

import com.belrenor.ad.AdTemplate;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.basead.model.ClickableOffer;
import com.belrenor.model.DisplaySetting;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.error.ErrorInfo;

public class BaseSdkSplashATView extends BaseSplashATView {
    public AdOffer offer;
    public AdTemplate splashListener;
    public ImageView defaultImageView;
    public ImageView splashImageView;
    public MediaController mediaController;
    public MuteView muteView;

    public BaseSdkSplashATView(Context context) {
        super(context);
    }

    public BaseSdkSplashATView(Context context, PlacementInfo placement, AdOffer offer, AdTemplate listener) {
        super(context);
        this.offer = offer;
        this.splashListener = listener;
    }

    /** An offer is shown as a single picture unless it is an assembled creative (type 3). */
    public static boolean isSinglePicture(AdOffer offer, DisplaySetting setting) {
        return !(offer instanceof ClickableOffer) || ((ClickableOffer) offer).creativeType != 3;
    }

    public void startShow() {
        setVisibility(VISIBLE);
    }

    public void onShowFailed(ErrorInfo error) {
        if (this.splashListener != null) {
            this.splashListener.onShowFailed(error);
        }
    }

    /** Event 1 is the close of the end card: the ad is closed. */
    public void handleEvent(int event, boolean byUser) {
        if (event == 1 && this.splashListener != null) {
            this.splashListener.onAdClosed();
        }
    }
}
