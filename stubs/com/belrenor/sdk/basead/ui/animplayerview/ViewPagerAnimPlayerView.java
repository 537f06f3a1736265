// Stand-in for the belrenor SDK's pager player view, not carried in this app: only the members that com.belrenor.animplayer.ViewPagerImageLoader use.
package com.belrenor.sdk.basead.ui.animplayerview;

import android.content.Context;
import android.widget.ImageView;

import com.belrenor.sdk.basead.ui.animplayerview.viewpager.VpMainImgAnimatorView;

public abstract class ViewPagerAnimPlayerView extends BaseAnimPlayerView {
    public VpMainImgAnimatorView mainImgAnimatorView;
    public ImageView pagerBackgroundView;
    public boolean pendingStart;

    public ViewPagerAnimPlayerView(Context context) {
        super(context);
    }
}
