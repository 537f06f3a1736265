/*
 * Drives GuideController through a sequence of rewarded-ad results and records the button label on
 * its overlay after each one. Only rewarded results move the step, and it stops at COMPLETE. The
 * results are fed into a ComicLoaderTask built around the guide, which acts as the callback.
 */
package app.comic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.session.AdController;
import ads.session.RewardAdResult;
import app.comics.ComicLoaderTask;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SupportGuideTest {
    /**
     * A real Robolectric activity, so the host and overlay views have a context to inflate into.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout host = new FrameLayout(activity);
    private final List<String> labels = new ArrayList<>();
    private int finished;

    /**
     * The first flag separates a rewarded result from a skipped one.
     */
    private static final RewardAdResult REWARDED = new RewardAdResult(true, false, null);
    private static final RewardAdResult SKIPPED = new RewardAdResult(false, false, null);

    // the single overlay in the host, and its button's label
    private void recordLabel(View overlay) {
        // Exactly one child shows that the guide replaces its overlay on each result instead of
        // stacking a new one.
        assertEquals(1, host.getChildCount());
        assertSame(overlay, host.getChildAt(0));
        FrameLayout layout = (FrameLayout) overlay;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TextView) {
                labels.add(((TextView) layout.getChildAt(i)).getText().toString());
            }
        }
    }

    @Test
    public void guideStepsUpOnRewardedAdsOnlyAndStopsAtComplete() {
        // The shown callback is ignored; the finished callback counts its calls.
        GuideController guide = new GuideController(activity, host, new AdController(0), shown -> Unit.INSTANCE, () -> {
            finished++;
            return Unit.INSTANCE;
        });
        ComicLoaderTask onAdResult = new ComicLoaderTask(guide, 7);
        // There are four rewarded results, but the step rises only three times, ending at 3. The
        // fourth comes once COMPLETE is reached and leaves it there, while skipped results keep
        // the current label.
        for (RewardAdResult result : new RewardAdResult[]{SKIPPED, REWARDED, REWARDED, SKIPPED, REWARDED, REWARDED}) {
            onAdResult.invoke(result);
            recordLabel(guide.hostLayout);
        }
        assertEquals(List.of(SupportStep.FIRST_SUPPORT.label, SupportStep.FIRST_SUPPORT.label, SupportStep.LAST_SUPPORT.label,
                SupportStep.LAST_SUPPORT.label, SupportStep.COMPLETE.label, SupportStep.COMPLETE.label), labels);
        assertEquals(3, guide.currentStep);
        // finished runs once per result, skipped or rewarded, so six results give six calls.
        assertEquals(6, finished);
    }
}
