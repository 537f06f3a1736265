// Stand-in for the belrenor SDK's pager animator (a renderer, not rebuilt), not carried in this app: only the members that com.belrenor.animplayer.ViewPagerImageLoader use.
package com.belrenor.sdk.basead.ui.animplayerview.viewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.belrenor.sdk.basead.ui.WrapRoundImageView;

public class VpMainImgAnimatorView extends FrameLayout {
    public boolean started;

    public VpMainImgAnimatorView(Context context) {
        super(context);
    }

    public void addMainView(Bitmap bitmap, WrapRoundImageView first, WrapRoundImageView second) {
        for (WrapRoundImageView page : new WrapRoundImageView[]{first, second}) {
            if (page != null) {
                page.setImageBitmap(bitmap);
                addView(page);
            }
        }
    }

    public void start() {
        this.started = true;
    }
}
