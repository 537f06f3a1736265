/*
 * Runs one of eight actions against a single held target, chosen by kind, and casts the target to
 * the type that action needs, so each kind must be paired with a matching object. The actions
 * include starting a swipe, executing a pending job, playing guide animations, bringing a view to
 * the front and resetting a reader's scroll.
 */
package app.dispatch;

import android.view.View;
import android.widget.ImageView;

import com.anythink.core.common.c.b;
import com.lorradex.lsx.JobExecutor;
import com.lorradex.lsx.PendingJob;
import com.milalor.reader.ReaderActivity;
import com.belrenor.china.based.twist.TwistG2CV2View;
import com.belrenor.guideclick.SwipeLayoutListener;
import com.belrenor.sdk.basead.ui.guidetoclickv2.SwipeG2CV2View;

public final class RunnableDispatcher implements Runnable {
    public final Object target;
    public final int kind;

    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 7 and any unlisted value fall to the default, which treats the target as a twist
        // guide view.
        switch (kind) {
            case 0:
                ((SwipeLayoutListener) target).startSwipe();
                return;
            case 1:
                JobExecutor.execute((PendingJob) target);
                return;
            case 2:
                ((SwipeG2CV2View) target).playGuideAnimation();
                return;
            case 3:
                b.c((Runnable) target);
                return;
            case 4:
                ((View) target).bringToFront();
                return;
            case 5:
                ((ImageView) target).bringToFront();
                return;
            case 6:
                ((ReaderActivity) target).scroll.scrollTo(0, 0);
                return;
            default:
                ((TwistG2CV2View) target).playGuideAnimation();
        }
    }
}
