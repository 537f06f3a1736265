/*
 * These Robolectric tests drive the ad views' click, image-load, animation and runnable helpers
 * directly. They check results through view state and a shared event list filled by overridden
 * view methods and lambda listeners. attach puts a view in a set-up activity so posted work runs
 * when the main looper idles. The tests cover the splash size checks, image and blur loading, mute
 * toggles, back-key and retry handling, and the loading spinner. They also cover end card clicks,
 * close hit areas, wave animation math and the thumb's distance from the screen centre.
 */
package com.belrenor.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrenor.basead.model.AdConfig;
import com.belrenor.basead.render.AdHolderImpl;
import com.belrenor.error.ErrorInfo;
import com.belrenor.sdk.basead.ui.AsseblemCardSplashATView;
import com.belrenor.sdk.basead.ui.BaseScreenATView;
import com.belrenor.sdk.basead.ui.CloseImageView;
import com.belrenor.sdk.basead.ui.EndCardView;
import com.belrenor.sdk.basead.ui.MediaController;
import com.belrenor.sdk.basead.ui.SimpleGuideToClickView;
import com.belrenor.sdk.basead.ui.SimpleMediaATView;
import com.belrenor.sdk.basead.ui.SinglePictureSplashATView;
import com.belrenor.sdk.basead.ui.SplashEndCardView;
import com.belrenor.sdk.basead.ui.WaveAnimImageView;
import com.belrenor.sdk.basead.ui.WrapRoundImageView;
import com.belrenor.sdk.basead.ui.component.RoundImageView;
import com.belrenor.sdk.basead.ui.BaseMediaATView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdViewListenersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Ordered log shared by the overridden methods and lambdas. A new test instance gives each
     * test an empty list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * A 64×32 bitmap. Its 64 px width is how later checks recognise the original or a same-width
     * copy.
     */
    private final Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);

    /** Puts the view in a shown activity, so that its posts run. */
    private <T extends View> T attach(T view) {
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        return view;
    }

    /**
     * Logs show as "show" and each failure as "code desc". The splash listener logs "closed".
     */
    private SinglePictureSplashATView splash() {
        SinglePictureSplashATView view = new SinglePictureSplashATView(app) {
            public void startShow() { events.add("show"); }
            public void onShowFailed(ErrorInfo error) { events.add(error.code + " " + error.desc); }
        };
        view.splashListener = () -> events.add("closed");
        return view;
    }

    /**
     * Replaces actions, clicks and event reports with log entries, so back, click and retry
     * handling can be checked in order.
     */
    private BaseScreenATView screen() {
        return new BaseScreenATView(app) {
            public void performAction(int action, int code) { events.add("action " + action + "/" + code); }
            public void handleClick() { events.add("click"); }
            public void reportEvent(int event) { events.add("report " + event); }
        };
    }

    @Test
    public void splashShowsOnlyWhenItCoversHalfTheScreen() {
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        SinglePictureSplashATView view = splash();
        // One pixel under half the screen width fails with 40002. One pixel under half the height
        // fails the same way. Exactly half of each passes and shows.
        view.layout(0, 0, width / 2 - 1, height);
        new SplashSizeCheck(view).run();
        view.layout(0, 0, width, height / 2 - 1);
        new SplashSizeCheck(view).run();
        view.layout(0, 0, width / 2, height / 2);
        new SplashSizeCheck(view).run();
        assertEquals("[40002 Splash display width is less than 50% of screen width!, "
                + "40002 Splash display height is less than 50% of screen height!, show]", events.toString());
        // With no splash listener the check adds nothing, so the count stays at 3.
        view.splashListener = null;
        new SplashSizeCheck(view).run();
        assertEquals(3, events.size());
    }

    @Test
    public void cardSplashShowsImageAndBlurredCopy() {
        AsseblemCardSplashATView view = new AsseblemCardSplashATView(app) {
            public void startShow() { events.add("show"); }
            public void onShowFailed(ErrorInfo error) { }
        };
        view.offer = com.belrenor.animplayer.AnimPlayerTest.offer("card");
        view.offer.imageUrl = "img";
        FrameLayout container = attach(new FrameLayout(app));
        WrapRoundImageView logo = new WrapRoundImageView(app);
        RoundImageView blurred = new RoundImageView(app);
        // The listener gets the view, the container and both image views it fills.
        SplashImageLoadListener listener = new SplashImageLoadListener(view, container, logo, blurred);
        // A load for a URL other than the offer's image sets no drawable.
        listener.onLoaded("other", bitmap);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(logo.getDrawable());
        listener.onLoaded("img", bitmap);
        shadowOf(Looper.getMainLooper()).idle();
        // The card takes the container's width as laid out when it runs.
        assertEquals(container.getWidth(), logo.getDrawable().getIntrinsicWidth());
        // The blurred copy keeps the source bitmap's 64 px width.
        assertEquals(64, blurred.getDrawable().getIntrinsicWidth());
        // Running the assembly runnable here neither shows nor logs anything.
        new AssemblySplashRunnable(view).run();
        assertEquals("[]", events.toString());
    }

    @Test
    public void muteTogglesFollowThePlayer() {
        // One flag backs both the player's reported mute state and setMuted, so each click sees
        // the result of the one before.
        boolean[] mute = {false};
        MediaController controller = new MediaController() {
            public void setMuted(boolean muted) { mute[0] = muted; events.add("muted " + muted); }
            public void reset() { events.add("reset"); }
        };
        controller.playerView = () -> mute[0];
        BaseScreenATView view = screen();
        view.mediaController = controller;
        view.muteView = m -> events.add("icon " + m);
        // Each screen click flips muted, updates the icon and then calls setMuted: "icon true"
        // comes before "muted true".
        new ScreenMuteClickListener(view).onClick(view);
        assertTrue(view.muted);
        new ScreenMuteClickListener(view).onClick(view);
        assertFalse(view.muted);
        SinglePictureSplashATView splash = splash();
        splash.mediaController = controller;
        // With no mute icon view, this first splash click logs nothing, and mute stays false. The
        // next click, once the icon is set, logs "splash icon true, muted true".
        new MuteToggleClickListener(splash).onClick(splash);
        splash.muteView = m -> events.add("splash icon " + m);
        new MuteToggleClickListener(splash).onClick(splash);
        assertEquals("[icon true, muted true, icon false, muted false, splash icon true, muted true]", events.toString());
    }

    @Test
    public void screenBackKeyClickAndRetry() {
        BaseScreenATView view = screen();
        BackKeyHandler back = new BackKeyHandler(view);
        view.adType = "reward";
        view.adSetting = "reward";
        // Reward type and setting, but back disabled, so back is not handled. Once enabled, back
        // is handled and logs action 4/5.
        assertFalse(back.onBackPressed());
        view.backEnabled = true;
        assertTrue(back.onBackPressed());
        // With a non-reward setting, back is not handled. onBackAction then logs its own arguments
        // and a screen click logs "click".
        view.adSetting = "other";
        assertFalse(back.onBackPressed());
        back.onBackAction(2, 3);
        new ScreenClickListener(view).onClick(view);

        view.adSetting = "reward";
        // Under the reward setting, a retry click turns back off, shows the dialog and reports
        // event 111.
        new ScreenRetryClickListener(view).onClick(view);
        assertFalse(view.backEnabled);
        assertTrue(view.dialogController.dialog.isShowing());
        view.backEnabled = true;
        // While the retry dialog shows, back is left to it.
        assertFalse(back.onBackPressed());
        // The full order: the handled back press, the direct back action, the click and the retry
        // report.
        assertEquals("[action 4/5, action 2/3, click, report 111]", events.toString());
    }

    @Test
    public void loadingImageIsCentredSpunAndHiddenWhenThePlayerStarts() {
        RelativeLayout container = attach(new RelativeLayout(app));
        LoadingViewHolder holder = new LoadingViewHolder(container);
        // The loading image takes its id from the "myoffer_loading_id" resource and has a drawable
        // as soon as the holder is built.
        assertEquals(app.getResources().getIdentifier("myoffer_loading_id", "id", app.getPackageName()), holder.loadingImage.getId());
        assertNotNull(holder.loadingImage.getDrawable());
        // Showing is posted. Only after idling is the image in the container, centred, sizePx wide
        // and animating.
        holder.showLoadingView();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(container, holder.loadingImage.getParent());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.loadingImage.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(holder.sizePx, params.width);
        assertNotNull(holder.loadingImage.getAnimation());
        BaseScreenATView view = screen();
        view.loadingViewHolder = holder;
        // The player-start runnable hides the image and clears its animation, which also takes
        // effect after idling.
        new PlayerStartRunnable(view).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, holder.loadingImage.getVisibility());
        assertNull(holder.loadingImage.getAnimation());
    }

    @Test
    public void endCardClicksDependOnCacheSizeAndTheButton() {
        EndCardView card = new EndCardView(app);
        card.mListener = event -> events.add("event " + event);
        card.ctaView = new View(app);
        EndCardButtonClickListener clicks = new EndCardButtonClickListener(card);
        // Six clicks: with no config, with a default config, on the card itself, then with
        // cacheSize 1 on the card, on the button, and on an invisible button.
        clicks.onClick(card.ctaView);
        card.adConfig = new AdConfig() { };
        clicks.onClick(card.ctaView);
        clicks.onClick(card);
        card.adConfig.cacheSize = 1;
        clicks.onClick(card);
        clicks.onClick(card.ctaView);
        card.ctaView.setVisibility(View.INVISIBLE);
        clicks.onClick(card.ctaView);
        // Of those six clicks, only three produce events, in the order 6, 7, 6.
        assertEquals("[event 6, event 7, event 6]", events.toString());

        events.clear();
        SplashEndCardView splashCard = new SplashEndCardView(app);
        splashCard.adConfig = new AdConfig() { };
        splashCard.adConfig.cacheSize = 1;
        splashCard.ctaButton = new View(app);
        SinglePictureSplashATView splash = splash();
        // The splash end card reports through an EndCardListener wrapping the splash.
        splashCard.mListener = new EndCardListener(splash);
        new EndCardClickListener(splashCard).onClick(splashCard);
        new EndCardCloseClickListener(splashCard).onClick(splashCard);
        // The card's click and close clicks together log only the splash's "closed".
        assertEquals("[closed]", events.toString());
    }

    @Test
    public void endCardShowsTheOfferImageAndItsProcessedBackground() {
        EndCardView card = attach(new EndCardView(app));
        card.imageView = new ImageView(app);
        com.belrenor.basead.model.AdOffer offer = com.belrenor.animplayer.AnimPlayerTest.offer("card");
        offer.imageUrl = "img";
        EndCardLogoListener listener = new EndCardLogoListener(card, offer);
        // A load for another URL leaves the image view empty even without idling.
        listener.onLoaded("other", bitmap);
        assertNull(card.imageView.getDrawable());
        listener.onLoaded("img", bitmap);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(card.imageView.getDrawable());
        // The processed background bitmap keeps the source's 64 px width, and the card's
        // background is set.
        assertEquals(64, card.backgroundBitmap.getWidth());
        assertNotNull(card.getBackground());
    }

    @Test
    public void mediaCoverShowsAndGetsABlurredCopy() {
        SimpleMediaATView view = attach(new SimpleMediaATView(app) {
            public void onCoverLoaded(Bitmap cover) { events.add("cover " + cover.getWidth()); }
        });
        view.coverView = new ImageView(app);
        view.blurImageView = new ImageView(app);
        // The blur view starts GONE, so the later check proves the cover load showed it.
        view.blurImageView.setVisibility(View.GONE);
        MediaUrlImageListener listener = new MediaUrlImageListener(view, "cover");
        listener.onLoaded("other", bitmap);
        listener.onLoaded("cover", bitmap);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the "cover" load counts. The view keeps the same bitmap instance and calls
        // onCoverLoaded once.
        assertSame(bitmap, view.coverBitmap);
        assertEquals(View.VISIBLE, view.blurImageView.getVisibility());
        assertNotNull(view.blurImageView.getDrawable());
        assertEquals("[cover 64]", events.toString());

        BaseMediaATView media = new BaseMediaATView(app) { };
        // The first close click has no ad holder and logs nothing. Once a holder whose delegate
        // logs "closed" is set, one close is logged.
        new AdCloseClickListener(media).onClick(media);
        AdHolderImpl holder = new AdHolderImpl();
        holder.delegate.adTemplate = () -> events.add("closed");
        media.adHolder = holder;
        new AdCloseClickListener(media).onClick(media);
        assertEquals("[cover 64, closed]", events.toString());
    }

    @Test
    public void closeButtonHitAreaGrowsByItsScale() {
        CloseImageView close = new CloseImageView(app);
        // A 40×20 view centred at (120, 110). Scale 2 makes an 80×40 rectangle on that same
        // centre: left 80, right 160, top 90, bottom 130.
        close.layout(100, 100, 140, 120);
        close.hitScale = 2.0F;
        new CloseHitRectRunnable(close).run();
        assertEquals(80, close.hitRect.left);
        assertEquals(160, close.hitRect.right);
        assertEquals(90, close.hitRect.top);
        assertEquals(130, close.hitRect.bottom);
    }

    @Test
    public void waveMovesFromStartToEndAndHidesLate() {
        SimpleGuideToClickView guide = new SimpleGuideToClickView(app);
        guide.startCenterX = 10;
        guide.startCenterY = 100;
        guide.endCenterX = 30;
        guide.endCenterY = 200;
        guide.minRadius = 5;
        guide.maxRadius = 15;
        WaveAnimImageView wave = new WaveAnimImageView(app);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setCurrentPlayTime(animator.getDuration() / 2);
        // Progress is the animated value divided by 0.71428573. Halfway through, the default
        // accelerate-decelerate interpolator gives 0.5, so t = 0.7. That puts the centre at (24,
        // 170) and the radius at 5 + 0.5 / 0.8 × 10 = 11.25.
        float t = (Float) animator.getAnimatedValue() / 0.71428573F;
        new WaveAnimUpdateListener(guide, wave).onAnimationUpdate(animator);
        assertEquals(10 + 20 * t, wave.waveAnimParams.centerX, 0.01f);
        assertEquals(100 + 100 * t, wave.waveAnimParams.centerY, 0.01f);
        assertEquals(5 + (t - 0.2f) / 0.8f * 10, wave.waveAnimParams.radius, 0.01f);
        // At the end the value 1 scales to about 1.4, past the motion, and the wave becomes
        // INVISIBLE.
        animator.setCurrentPlayTime(animator.getDuration());
        new WaveAnimUpdateListener(guide, wave).onAnimationUpdate(animator);
        assertEquals(View.INVISIBLE, wave.getVisibility());
    }

    @Test
    public void thumbDistanceIsMeasuredFromTheScreenCentre() {
        // The thumb view needs the SDK context set before it is built.
        com.belrenor.sdk.core.SDKContext.getInstance().context = app;
        com.belrenor.sdk.basead.ui.ShakeNativeBorderThumbView thumb = new com.belrenor.sdk.basead.ui.ShakeNativeBorderThumbView(app);
        thumb.layout(0, 0, 20, 40);
        int cx = app.getResources().getDisplayMetrics().widthPixels / 2;
        int cy = app.getResources().getDisplayMetrics().heightPixels / 2;
        // A 20×40 view has its centre at (10, 20). The distance is the hypotenuse to the screen
        // centre, truncated to an int.
        assertEquals((int) Math.hypot(cx - 10, cy - 20), new ViewCenterDistance(thumb).distanceFromScreenCenter());
    }
}
