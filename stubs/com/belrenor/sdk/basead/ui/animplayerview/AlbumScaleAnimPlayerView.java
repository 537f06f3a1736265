// Stand-in for the belrenor SDK's album zoom player view, not carried in this app: only the members that com.belrenor.animplayer.AlbumScaleLoadCallback use.
package com.belrenor.sdk.basead.ui.animplayerview;

import android.content.Context;

import com.belrenor.sdk.basead.ui.animplayerview.scale.AlbumScaleAnimatorView;

public abstract class AlbumScaleAnimPlayerView extends BaseAnimPlayerView {
    public AlbumScaleAnimatorView scaleAnimatorView;
    public Object bitmapResources;
    public boolean pendingStart;

    public AlbumScaleAnimPlayerView(Context context) {
        super(context);
    }
}
