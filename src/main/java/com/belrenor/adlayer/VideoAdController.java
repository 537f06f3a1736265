/*
 * Owns a VideoPlayer chosen in setup by the placement's configured video type and reacts to
 * events. Event 102 prepares the player, 103 shows it in the layout, 113 stops it and marks the
 * controller paused, and 112 (or 125 with reset type 1) drops the player reference. Once paused,
 * 102 no longer prepares, and 103 sends a report through AdTracker unless AdUtils.isReported is
 * true.
 */
package com.belrenor.adlayer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenor.adtouch.AdUtils;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.adtouch.AdTracker;
import com.belrenor.videoplayer.Type2VideoPlayer;
import com.belrenor.videoplayer.Type3VideoPlayer;
import com.belrenor.videoplayer.Type4VideoPlayer;
import com.belrenor.videoplayer.Type5VideoPlayer;
import com.belrenor.videoplayer.VideoPlayer;

import java.util.HashMap;

public final class VideoAdController extends BaseAdController {
    public VideoPlayer player;
    /**
     * Set only by 113 and never reset, so after a stop this controller never prepares or shows the
     * player again.
     */
    public boolean paused = false;

    /**
     * @param eventType 事件
     * @param data 传递的数据
     */
    @Override
    public final void onEvent(int eventType, HashMap data) {
        switch (eventType) {
            case 103:
                if (paused) {
                    if (!AdUtils.isReported(ad, adSpec)) {
                        int volume = AdUtils.getDisplayMode(adSpec, container.getContext());
                        // The last argument falls back to video type 1 when ad.config is null; the
                        // getDisplayMode result goes in as the third argument.
                        AdTracker.report(ad, adSpec, volume, false, 0, "", 0, ad.config != null ? ad.config.videoType : 1);
                    }
                } else if (null != player) {
                    player.show(layout);
                }
                break;
            case 112:
            case 125:
                if (eventType == 125) {
                    Object dataObj = data.get("video_reset_player_view_type");
                    // Event 125 resets only when data holds the Integer 1 under this key; a
                    // missing key, another type or any other number leaves the player untouched.
                    if (dataObj == null || !(dataObj instanceof Integer)) {
                        break;
                    }
                    int type = (int) dataObj;
                    if (type != 1) {
                        break;
                    }
                }
                if (null != player) {
                    // The player's own shown flag and target are cleared before the reference is
                    // dropped, so 102, 103 and 113 do nothing to it afterwards.
                    player.shown = false;
                    player.target = null;
                    player = null;
                }
                break;
            case 102:
                if (!paused) {
                    if (null != player) {
                        player.prepare();
                    }
                }
                break;
            case 113:
                paused = true;
                if (null != player) {
                    player.stop();
                }
                break;
        }
    }

    @Override
    public final void setup(Context context, AdOffer ad, PlacementInfo adSpec, ViewGroup container, RelativeLayout layout, View view, int adType, ActionListener listener) {
        super.setup(context, ad, adSpec, container, layout, view, adType, listener);
        VideoPlayer player = null;
        // set-up player
        switch (adSpec.adConfig.videoType) {
            case 2:
                player = new Type2VideoPlayer(context, ad, adSpec, listener, adType, container);
                break;
            case 3:
                player = new Type3VideoPlayer(context, ad, adSpec, listener, adType, container);
                break;
            case 4:
                player = new Type4VideoPlayer(context, ad, adSpec, listener, adType, container);
                break;
            case 5:
                player = new Type5VideoPlayer(context, ad, adSpec, listener, adType, container);
                break;
            default:
                // Any other video type returns before assigning, so the field keeps its previous
                // value, which is null on a fresh controller, and player-dependent events do
                // nothing.
                return;
        }
        this.player = player;
    }
}
