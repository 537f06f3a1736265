// Stand-in for the belrenor SDK's image-animation player view, not carried in this app: only the members that the com.belrenor.animplayer classes use.
package com.belrenor.sdk.basead.ui.animplayerview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrenor.animplayer.PlayerEventListener;
import com.belrenor.animplayer.ProgressHandler;
import com.belrenor.error.ErrorInfo;
import com.belrenor.sdk.basead.ui.WrapRoundImageView;

public abstract class BaseAnimPlayerView extends RelativeLayout {
    public PlayerEventListener playerListener;
    public volatile boolean isPlaying;
    public volatile boolean isCompleted;
    public boolean hasStarted;
    public boolean isActive;
    public boolean firstQuartileReported;
    public boolean midpointReported;
    public boolean thirdQuartileReported;
    public long currentPosition;
    public long startTime;
    public long timeOffset;
    public long duration;
    public long firstQuartilePosition;
    public long midpointPosition;
    public long thirdQuartilePosition;
    public Thread progressThread;
    public volatile ProgressHandler progressHandler;
    public String imageUrl;
    public WrapRoundImageView mainImageView;
    public ImageView backgroundImageView;

    public BaseAnimPlayerView(Context context) {
        super(context);
    }

    public void notifyError(ErrorInfo error) {
        if (this.playerListener != null) {
            this.playerListener.onError(error);
        }
    }
}
