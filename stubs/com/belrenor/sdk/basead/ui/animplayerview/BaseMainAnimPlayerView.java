// Stand-in for the belrenor SDK's image-animation player view, not carried in this app: only the members that com.belrenor.animplayer.BaseMainImageLoader use.
package com.belrenor.sdk.basead.ui.animplayerview;

import android.content.Context;

public abstract class BaseMainAnimPlayerView extends BaseAnimPlayerView {
    public BaseMainAnimPlayerView(Context context) {
        super(context);
    }
}
