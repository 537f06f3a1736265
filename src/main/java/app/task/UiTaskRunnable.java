/*
 * Runs one of nine UI actions, chosen by kind, and casts the held target and argument to the types
 * that action needs, so each kind must be built with a matching pair or the casts throw. Several
 * cases touch views and activities, which Android allows only on the main thread.
 */
package app.task;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.milalor.reader.MainActivity;
import com.belrenor.basead.model.TrackingInfo;
import com.belrenor.sdk.basead.ui.FullScreenATView;
import com.belrenor.wire.EventHandler;
import com.belrenor.wire.SerialExecutor;
import com.varbto.utils.anr.AnrHandler;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * 保持した対象と引数を使い、種別に応じた処理を {@link Runnable#run()} で実行する
 */
public final class UiTaskRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public UiTaskRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((FullScreenATView) target).handleTrackingInfo((TrackingInfo) argument);
                return;
            case 1:
                ((EventHandler) target).onEvent((String) argument);
                return;
            case 2:
                ((SerialExecutor) target).runTask((Runnable) argument);
                return;
            case 3:
                ((AnrHandler) target).handleAnrFile((File) argument);
                return;
            case 4:
                com.anythink.rewardvideo.a.d.b((Context) target, (String) argument);
                return;
            case 5: {
                ObjectAnimator animator = (ObjectAnimator) target;
                View button = (View) argument;
                // サイズ確定後に中心を軸として一度だけアニメーションを開始する
                if (!animator.isStarted() && button.getWidth() > 0 && button.getHeight() > 0) {
                    // The pivot is set at half the width and height, so a 200 by 80 button pivots
                    // at (100, 40).
                    button.setPivotX(button.getWidth() / 2.0F);
                    button.setPivotY(button.getHeight() / 2.0F);
                    animator.start();
                }
                return;
            }
            case 6: {
                MainActivity activity = (MainActivity) target;
                ScrollView scroll = (ScrollView) argument;
                // The offset scales with screen width at 1360 per 375 px: a 1080 px wide screen
                // gives 1080 / 375 * 1360 = 3916.8, which is truncated to 3916.
                scroll.scrollTo(0, (int) (activity.getResources().getDisplayMetrics().widthPixels / 375.0F * 1360.0F));
                return;
            }
            case 7: {
                MainActivity activity = (MainActivity) target;
                Function0 onDone = (Function0) argument;
                // The work is skipped once the activity is finishing or destroyed, so views are
                // not cleared and onDone is not invoked on a dead activity.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.rootLayout.removeAllViews();
                    onDone.invoke();
                }
                return;
            }
            default: {
                // Swaps the ImageViews held by the two refs through a temporary, so afterwards
                // current holds the old next view and next holds the old current view.
                Ref.ObjectRef current = (Ref.ObjectRef) target;
                Ref.ObjectRef next = (Ref.ObjectRef) argument;
                ImageView image = (ImageView) current.element;
                current.element = next.element;
                next.element = image;
            }
        }
    }
}
