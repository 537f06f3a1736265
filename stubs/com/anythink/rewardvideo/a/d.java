// Stand-in for an internal of the AnyThink reward-video SDK, not carried in this app: the call
// that app.task.UiTaskRunnable (kind 4) posts. Without the SDK there is nothing to notify.
package com.anythink.rewardvideo.a;

import android.content.Context;

public final class d {
    public static void b(Context context, String placementId) {
    }
}
