/*
 * Robolectric tests for an ad view that builds a stack of controller layers from the placement's
 * ad config, and for the guide, video and package helpers those layers use. Each test shares one
 * container, guide layout and action list. The view helper sets the global SDK context before any
 * view is built. Events go in through handleEvent on the calling thread or dispatchEvent from
 * another thread, and the test drains the main looper before checking what work reached the
 * layers.
 */
package com.belrenor.adlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belrenor.basead.model.AdConfig;
import com.belrenor.basead.model.FeedbackOffer;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.sdk.core.SDKContext;
import com.belrenor.videoplayer.Type3VideoPlayer;
import com.knot.grove.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseAdViewTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final FeedbackOffer offer = new FeedbackOffer();
    private final PlacementInfo slot = new PlacementInfo();
    /**
     * The view's callback records each report as action:code, so a tap reported with action 1 and
     * code 12 reads 1:12.
     */
    private final List<String> actions = new ArrayList<>();
    private final FrameLayout container = new FrameLayout(app);
    /**
     * Carries the guide container id so the layers can find it inside the container it is added
     * to.
     */
    private final RelativeLayout guideLayout = new RelativeLayout(app);

    /**
     * Uses an empty ad config with no click, guide or sound flags set, so the view is built
     * without optional layers. The guide layout is added to the container here, so one view per
     * container is built this way.
     */
    private BaseAdView view(int adType) {
        SDKContext.getInstance().context = app;
        guideLayout.setId(R.id.myoffer_guide2click_container);
        container.addView(guideLayout);
        slot.adConfig = new AdConfig() { };
        // The anonymous subclass returns null from createLayoutParams, and no test inspects layout
        // params.
        return new BaseAdView(container, offer, slot, adType, (action, code) -> actions.add(action + ":" + code)) {
            @Override
            public ViewGroup.LayoutParams createLayoutParams() {
                return null;
            }
        };
    }

    /**
     * Scans the view's layer list in order and returns the first layer of the requested class, or
     * null when none matches.
     */
    private BaseAdController layer(BaseAdView view, Class<?> type) {
        for (Object layer : (List<?>) view.layers) {
            if (type.isInstance(layer)) {
                return (BaseAdController) layer;
            }
        }
        return null;
    }

    @Test
    public void flagsBuildTheLayersThatEventsReach() throws InterruptedException {
        slot.adConfig = new AdConfig() { };
        BaseAdView plain = view(3);
        assertTrue(((List<?>) plain.layers).isEmpty());

        // Detaches the guide layout before configured() adds it again, because Android throws when
        // a view that already has a parent is added to another.
        container.removeAllViews();
        BaseAdView view = new BaseAdView(container, offer, configured(), 3, (action, code) -> actions.add(action + ":" + code)) {
            @Override
            public ViewGroup.LayoutParams createLayoutParams() {
                return null;
            }
        };
        InteractionController interaction = (InteractionController) layer(view, InteractionController.class);
        PlayableAdController playable = (PlayableAdController) layer(view, PlayableAdController.class);
        SpecialNoteLayer notes = (SpecialNoteLayer) layer(view, SpecialNoteLayer.class);
        // handleEvent runs on the test thread, so event 114 is already in the interaction layer's
        // list and the playable engine is running when the next lines check.
        view.handleEvent(114);
        assertEquals("[114]", interaction.events.toString());
        com.belrenor.playable.PlayableEngine engine = playable.engine;
        assertTrue(engine.running);
        // Drains the main looper before the test expects the note view in the container at stage
        // 5.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(container, notes.specialNoteView.getParent());
        assertEquals(5, notes.specialNoteView.stage);

        // dispatchEvent from another thread does not reach the layers directly: after join, only
        // the earlier event is recorded, and 113 arrives once the main looper is drained.
        Thread worker = new Thread(() -> view.dispatchEvent(113));
        worker.start();
        worker.join();
        assertEquals(1, interaction.events.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Event 113 then stops and drops the playable engine and releases the note view.
        assertEquals("[114, 113]", interaction.events.toString());
        assertFalse(engine.running);
        assertNull(playable.engine);
        assertTrue(notes.specialNoteView.released);
    }

    /**
     * With click type, click guide and sound all set, the test expects the view to build
     * interaction, playable and note layers.
     */
    private PlacementInfo configured() {
        guideLayout.setId(R.id.myoffer_guide2click_container);
        container.addView(guideLayout);
        slot.adConfig = new AdConfig() { };
        slot.adConfig.clickType = 1;
        slot.adConfig.clickGuide = 1;
        slot.adConfig.enableSound = true;
        return slot;
    }

    @Test
    public void guideCoversTheAdOnItsEventAndReportsTheTap() {
        GuideClickController guide = new GuideClickController();
        guide.setup(app, offer, slot, container, guideLayout, null, 3, (action, code) -> actions.add(action + ":" + code));
        java.util.HashMap data = new java.util.HashMap();
        // Event 116 puts the guide view into the guide layout, a click on it reports action 1 with
        // code 12, and event 113 hides it with GONE.
        guide.onEvent(116, data);
        assertSame(guideLayout, guide.guideView.getParent());
        guide.guideView.performClick();
        assertEquals("[1:12]", actions.toString());
        guide.onEvent(113, data);
        assertEquals(View.GONE, guide.guideView.getVisibility());
    }

    @Test
    public void videoLayerPicksThePlayerOfTheVideoType() {
        slot.adConfig = new AdConfig() { };
        // Video type 3 makes setup pick the Type3 player. Event 103 shows it, 113 stops it, and
        // 112 drops the player to null.
        slot.adConfig.videoType = 3;
        VideoAdController video = new VideoAdController();
        video.setup(app, offer, slot, container, guideLayout, null, 1, null);
        assertTrue(video.player instanceof Type3VideoPlayer);
        java.util.HashMap data = new java.util.HashMap();
        video.onEvent(103, data);
        assertTrue(video.player.shown);
        video.onEvent(113, data);
        assertTrue(video.player.stopped);
        video.onEvent(112, data);
        assertNull(video.player);
    }

    @Test
    public void targetPackageAndInstalledStateFollowTheOfferStatus() {
        // With an empty ad type, the target package comes from the disclaimer field. Among the
        // statuses tried, only 6 counts as installed: 1 and 2 do not.
        offer.adType = "";
        offer.disclaimer = "com.example.app";
        assertEquals("com.example.app", AdUtils.getTargetPackage(offer));
        offer.status = 1;
        offer.adType = "com.example.app";
        assertFalse(AdUtils.isAppInstalled(app, offer));
        offer.status = 6;
        assertTrue(AdUtils.isAppInstalled(app, offer));
        offer.status = 2;
        assertFalse(AdUtils.isAppInstalled(app, offer));
    }
}
