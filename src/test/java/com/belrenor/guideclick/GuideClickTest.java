/*
 * These Robolectric tests drive the guide-to-click views' click listeners, tasks and animation and
 * touch listeners directly, with no real ad flow. Listeners report through the shared
 * ActionListener lambda, which appends "action/code" strings to one event list. Overridden view
 * methods append to the same list, so each assertion checks both which calls happened and their
 * order. Helpers build a measured RelativeLayout container and a GuideViewController with a chosen
 * mode, position and optional holder. The tests use these to check layout params, visibility,
 * teardown and sizing against container size.
 */
package com.belrenor.guideclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrenor.adlayer.ActionListener;
import com.belrenor.nativead.NativeAdEventListener;
import com.belrenor.sdk.basead.ui.guidetoclickv2.BaseG2CV2View;
import com.belrenor.sdk.basead.ui.guidetoclickv2.FingerG2CV2View;
import com.belrenor.sdk.basead.ui.guidetoclickv2.FingerNewG2CV2View;
import com.belrenor.sdk.basead.ui.guidetoclickv2.FullOrientationG2CV2View;
import com.belrenor.sdk.basead.ui.guidetoclickv2.HintTextG2CV2View;
import com.belrenor.sdk.basead.ui.guidetoclickv2.JumpConfirmG2CV2View;
import com.belrenor.sdk.basead.ui.guidetoclickv2.LuckyBagG2CV2View;
import com.belrenor.sdk.basead.ui.guidetoclickv2.QuestionDialogG2CV2View;
import com.belrenor.sdk.basead.ui.guidetoclickv2.SwipeG2CV2View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuideClickTest {
    /**
     * The Robolectric application context, shared by every view, container and controller the
     * tests create.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Ordered log of reported actions and overridden-method calls. JUnit 4 builds a new test
     * instance for each test method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Joins action and code with a slash, so a report of action 11 with code 20 is logged as
     * "11/20".
     */
    private final ActionListener actions = (action, code) -> events.add(action + "/" + code);

    /**
     * Gives the container a measured size with EXACTLY specs and never attaches or lays it out.
     * The controller sees the size only through measurement.
     */
    private RelativeLayout container(int width, int height) {
        RelativeLayout container = new RelativeLayout(app);
        container.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        return container;
    }

    /**
     * The mode and position go into the controller and GuideConfig. Every controller here gets a
     * fixed 5000 remaining time, two null arguments and a fresh plain View. The holder may be null
     * when a test does not check teardown.
     */
    private GuideViewController controller(int mode, int position, RelativeLayout container, AdHolder holder) {
        GuideConfig config = new GuideConfig();
        config.position = position;
        config.remainingTime = 5000;
        return new GuideViewController(app, null, null, mode, config, container, new View(app), actions, holder);
    }

    @Test
    public void guideClicksReportTheirCodes() {
        // Every subclass here turns pauseAnimPlay into a no-op. The finger view also logs each
        // mode change as "mode N", so the same event list can check FingerViewModeTask later.
        FingerG2CV2View finger = new FingerG2CV2View(app) {
            public void pauseAnimPlay() { }
            public void setFingerViewMode(int mode) { events.add("mode " + mode); }
        };
        FingerNewG2CV2View fingerNew = new FingerNewG2CV2View(app) { public void pauseAnimPlay() { } };
        HintTextG2CV2View hint = new HintTextG2CV2View(app) { public void pauseAnimPlay() { } };
        JumpConfirmG2CV2View jump = new JumpConfirmG2CV2View(app) { public void pauseAnimPlay() { } };
        QuestionDialogG2CV2View question = new QuestionDialogG2CV2View(app) { public void pauseAnimPlay() { } };
        // This click comes before any view has an actionListener. The expected list holds one
        // "11/20" for the two finger clicks, so this click reports nothing.
        new FingerClickListener(finger).onClick(finger);
        // Gives all five views the same logging listener, so later clicks land in events in click
        // order.
        for (BaseG2CV2View view : new BaseG2CV2View[]{finger, fingerNew, hint, jump, question}) {
            view.actionListener = actions;
        }
        new FingerClickListener(finger).onClick(finger);
        new FingerNewClickListener(fingerNew).onClick(fingerNew);
        new HintTextClickListener(hint).onClick(hint);
        new JumpConfirmClickListener(jump).onClick(jump);
        new QuestionDialogClickListener(question).onClick(question);
        // Every guide reports action 11, each with its own code: finger 20, new finger 47, hint
        // text 18, jump confirm 19, question dialog 17.
        assertEquals("[11/20, 11/47, 11/18, 11/19, 11/17]", events.toString());

        // The finger guide changes mode only in a container taller than 90 dp.
        new FingerViewModeTask(controller(1, 0, container(400, 80), null), finger).run();
        // This 200-px-high container switches the finger view to mode 506. The 80-px one just
        // before it added no event.
        new FingerViewModeTask(controller(1, 0, container(400, 200), null), finger).run();
        assertEquals("mode 506", events.get(events.size() - 1));
        // Six events means five click codes plus a single "mode 506". The short container's task
        // added nothing.
        assertEquals(6, events.size());
    }

    @Test
    public void layoutParamsFollowTypeModeAndPosition() {
        // Mode 1 with position 1 in a 400×800 container: type 4 is aligned to the parent bottom
        // with a 290 px bottom margin.
        GuideViewController bottom = controller(1, 1, container(400, 800), null);
        RelativeLayout.LayoutParams params = bottom.createLayoutParams(4);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(290, params.bottomMargin);
        // The same type and position under mode 2 get no bottom rule, so mode takes part in the
        // choice, not only position.
        assertEquals(0, controller(2, 1, container(400, 800), null).createLayoutParams(4).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // Position 2 with type 5: mode 1 gives a fixed 300 px width aligned to the parent's right
        // edge, while mode 2 in the next assertion gives MATCH_PARENT.
        RelativeLayout.LayoutParams right = controller(1, 2, container(400, 800), null).createLayoutParams(5);
        assertEquals(300, right.width);
        assertEquals(RelativeLayout.TRUE, right.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, controller(2, 2, container(400, 800), null).createLayoutParams(5).width);
        // Mode 4 at position 0 leaves type 13 without bottom alignment.
        assertEquals(0, controller(4, 0, container(400, 800), null).createLayoutParams(13).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // Type 99 gets a WRAP_CONTENT width from the bottom controller.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, bottom.createLayoutParams(99).width);
    }

    @Test
    public void aGuideTooSmallForItsContainerTearsTheAdDown() {
        // The holder's extras map the "native_ad_event_listener" key to a listener that logs
        // "event N". Its queue starts with one entry, so the test can see whether teardown clears
        // it.
        ViewAdHolder holder = new ViewAdHolder();
        holder.state.extras = new HashMap();
        holder.state.extras.put("native_ad_event_listener", (NativeAdEventListener) event -> events.add("event " + event));
        holder.state.eventQueue = new ArrayList<>(List.of("queued"));
        // A mode 1 controller in a 150×100 container. The holder points back at it so the test can
        // see the reference cleared.
        GuideViewController small = controller(1, 0, container(150, 100), holder);
        holder.state.guideController = small;
        BaseG2CV2View guide = new BaseG2CV2View(app) { public void pauseAnimPlay() { } };
        // The guide starts GONE, so the test can see whether the task ever shows it.
        guide.setVisibility(View.GONE);
        // For this small container, the task delivers exactly one event (2) to the extras
        // listener. It nulls the holder's controller, empties the queue and leaves the guide GONE.
        new ViewVisibilityTask(small, 1, guide).run();
        assertEquals("[event 2]", events.toString());
        assertNull(holder.state.guideController);
        assertTrue(holder.state.eventQueue.isEmpty());
        assertEquals(View.GONE, guide.getVisibility());

        // Mode 11 measures in dp: 200 px wide but 150 px high is under 180 dp.
        new ViewVisibilityTask(controller(11, 0, container(400, 150), null), 11, guide).run();
        // Under mode 11 with a 400×150 container and no holder, the same task makes the guide
        // VISIBLE and tears nothing down.
        assertEquals(View.VISIBLE, guide.getVisibility());
    }

    @Test
    public void fullOrientationGuideFitsMovesAndFiresOnALongDrag() {
        // Collects every size passed to updateSize, in call order.
        List<Integer> sizes = new ArrayList<>();
        FullOrientationG2CV2View view = new FullOrientationG2CV2View(app) {
            public void pauseAnimPlay() { }
            public void updateSize(int size) { sizes.add(size); }
        };
        view.actionListener = actions;
        GuideViewController small = controller(1, 0, container(300, 100), null);
        // Hides the target view first, so the later check proves the task made it VISIBLE again.
        small.targetView.setVisibility(View.GONE);
        new FullOrientationSizeTask(small, view).run();
        new FullOrientationSizeTask(controller(1, 0, container(300, 200), null), view).run();
        // Across the two runs only one updateSize call is recorded, with 100.
        assertEquals("[100]", sizes.toString());
        assertEquals(View.VISIBLE, small.targetView.getVisibility());

        // The listener moves this view. The animator is set to its end so its animated value is
        // 10.
        view.animatedView = new View(app);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 10f);
        animator.setCurrentPlayTime(animator.getDuration());
        // Direction index 6 drives the view along X and index 4 along Y, both by the negated
        // value: 10 becomes -10.
        view.directionIndex = 6;
        new FullOrientationAnimListener(view).onAnimationUpdate(animator);
        assertEquals(-10f, view.animatedView.getTranslationX(), 0f);
        view.directionIndex = 4;
        new FullOrientationAnimListener(view).onAnimationUpdate(animator);
        assertEquals(-10f, view.animatedView.getTranslationY(), 0f);

        // Drag threshold for the touch listener. The two gestures below differ in direction only,
        // since each covers 20 px in X and 10 px in Y.
        view.triggerDistance = 50;
        FullOrientationTouchListener touch = new FullOrientationTouchListener(view);
        // DOWN is consumed. The first drag, away from the origin, ends with UP returning false and
        // logs nothing.
        assertTrue(touch.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        touch.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 10, 0));
        assertFalse(touch.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 10, 0)));
        // The second drag goes back to the origin. Its UP returns true.
        touch.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 10, 0));
        touch.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        assertTrue(touch.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)));
        // The whole touch sequence yields one report, action 11 with code 21.
        assertEquals("[11/21]", events.toString());
    }

    @Test
    public void swipeStartsOnceItsViewsHaveSize() {
        // Built without a context. The overrides log the start and end of the swipe animation and
        // make playGuideAnimation a no-op.
        SwipeG2CV2View swipe = new SwipeG2CV2View() {
            public void startSwipeAnim() { events.add("swipe"); }
            public void playGuideAnimation() { }
            public void onSwipeAnimEnd() { events.add("end"); }
        };
        swipe.swipeContainer = new View(app);
        // Attaching the swipe container to a shown activity gives it a window, so posted work runs
        // when the main looper idles.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(swipe.swipeContainer);
        // Type 1 reads the horizontal view, which is never laid out and so has zero size.
        swipe.swipeType = 1;
        swipe.horizontalView = new View(app);
        SwipeLayoutListener layout = new SwipeLayoutListener(swipe);
        layout.onGlobalLayout();
        // The layout pass starts no swipe synchronously. The later "[swipe]" check shows none
        // started after idling either.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Type 3 reads two cross views. The same view serves as both, laid out 10 px wide and 0 px
        // high.
        swipe.swipeType = 3;
        swipe.crossWidthView = new View(app);
        swipe.crossWidthView.layout(0, 0, 10, 0);
        swipe.crossHeightView = swipe.crossWidthView;
        layout.onGlobalLayout();
        // With a 10×0 cross view, the layout pass already starts one swipe.
        assertEquals("[swipe]", events.toString());
        // After the view is resized to 10×10, the next layout pass starts a second swipe.
        swipe.crossWidthView.layout(0, 0, 10, 10);
        layout.onGlobalLayout();
        // The end listener ignores its animator argument (null here) and forwards to
        // onSwipeAnimEnd, which logs "end".
        new SwipeAnimatorListener(swipe).onAnimationEnd(null);
        assertEquals("[swipe, swipe, end]", events.toString());
    }

    @Test
    public void luckyBagOpensResetsAndShowsItsImage() {
        // initViews builds the image view as the bag's only child. openBag is replaced by a log
        // entry.
        LuckyBagG2CV2View bag = new LuckyBagG2CV2View(app) {
            public void pauseAnimPlay() { }
            public void openBag() { events.add("open"); }
            public void initViews() { imageView = new ImageView(getContext()); addView(imageView); }
        };
        bag.initViews();
        // An extra child gives the bag two children before the reset click.
        bag.addView(new View(app));
        // The open click logs "open" once. The reset click then brings the child count from two
        // down to one.
        new LuckyBagClickListener(bag).onClick(bag);
        new LuckyBagResetClickListener(bag).onClick(bag);
        assertEquals("[open]", events.toString());
        assertEquals(1, bag.getChildCount());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The loaded 4×4 bitmap ends up on the bag's image view, whose drawable reports the
        // bitmap's 4 px width.
        new LuckyBagImageListener(bag).onLoaded("u", bitmap);
        assertEquals(4, bag.imageView.getDrawable().getIntrinsicWidth());
    }
}
