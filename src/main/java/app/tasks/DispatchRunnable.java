/*
 * Runnable whose four Object fields are reinterpreted per mode. Mode 0 passes a preference
 * listener and a key to PreferenceStore.notifyListener, and mode 1 forwards its three fields to
 * d.a. Mode 2 fills a MainActivity background ImageView from an asset and schedules a follow-up
 * task. Any other mode sets up a delayed slide between two views of the activity.
 */
package app.tasks;

import app.ads.CommonUtils;


import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.anythink.core.common.m.d.a.d;
import com.anythink.core.common.m.d.f;
import com.milalor.reader.MainActivity;
import com.belrenor.wire.PreferenceStore;

import java.io.InputStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import app.handlers.ActivityTask;
import app.handlers.BannerSlideRunnable;
import app.task.UiTaskRunnable;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public DispatchRunnable(int mode, Object owner, Object payload, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void run() {
        Object owner = this.owner;
        Object payload = this.payload;
        Object extra = this.extra;
        switch (mode) {
            case 0:
                ((PreferenceStore) owner).notifyListener((SharedPreferences.OnSharedPreferenceChangeListener) payload, (String) extra);
                return;
            case 1:
                d.a((d) owner, (f) payload, (f.a) extra);
                return;
            case 2: {
                MainActivity activity = (MainActivity) owner;
                ImageView bg = (ImageView) payload;
                Function0 onDone = (Function0) extra;
                // For a finishing or destroyed activity the whole step is skipped, so neither the
                // image nor the follow-up task is scheduled.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // Load the background image; any failure is ignored.
                    try {
                        InputStream stream = activity.getAssets().open("ui/eh/\u80cc\u666fxxhdpi.png");
                        try {
                            bg.setImageBitmap(BitmapFactory.decodeStream(stream));
                        } catch (Throwable t) {
                            CommonUtils.closeWithSuppressed(stream, t);
                            // The stream is closed with the failure attached before rethrowing;
                            // the outer catch then drops it, so a missing or undecodable asset
                            // just leaves the view without this bitmap.
                            throw t;
                        }
                        CommonUtils.closeWithSuppressed(stream, null);
                    } catch (Throwable ignored) {
                    }
                    // Runs whether or not the bitmap loaded; color 0 is fully transparent.
                    bg.setBackgroundColor(0);
                    // The extra is wrapped in a UiTaskRunnable with mode 7 and posted on the
                    // activity's main handler after loadTimeoutMs milliseconds; the Function0 must
                    // also be an ActivityTask for this cast.
                    activity.mainHandler.postDelayed(new UiTaskRunnable(activity, (ActivityTask) onDone, 7), activity.loadTimeoutMs);
                }
                return;
            }
            default: {
                MainActivity activity = (MainActivity) owner;
                ImageView first = (ImageView) payload;
                // Declared as View but cast to ImageView, so extra must be an ImageView.
                View second = (ImageView) extra;
                View root = activity.rootLayout;
                // The root layout's current width, passed with 1.0 through CommonUtils.maxFloat,
                // is both the second view's starting offset and the distance handed to the slide.
                float width = CommonUtils.maxFloat(root.getWidth(), 1.0F);
                // Both views are wrapped in Kotlin Ref holders, the form in which
                // BannerSlideRunnable takes them.
                Ref.ObjectRef firstRef = new Ref.ObjectRef();
                firstRef.element = first;
                Ref.ObjectRef secondRef = new Ref.ObjectRef();
                // The second view starts off-screen to the right.
                second.setTranslationX(width);
                secondRef.element = second;
                BannerSlideRunnable slide = new BannerSlideRunnable(secondRef, width, firstRef, activity);
                // The slide starts two seconds later, and the runnable is kept on
                // activity.pendingTask.
                activity.mainHandler.postDelayed(slide, 2000L);
                activity.pendingTask = slide;
                return;
            }
        }
    }
}
