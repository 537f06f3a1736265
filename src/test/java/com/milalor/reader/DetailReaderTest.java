package com.milalor.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import ads.session.InterstitialActionGate;
import app.comic.Comic;
import app.comic.ComicChapter;
import app.comic.FavoriteStore;
import app.comic.Gender;
import app.comic.ui.AdFlowOverlay;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.milalor.reader.ads.RewardAdActivity;

@RunWith(RobolectricTestRunner.class)
public class DetailReaderTest {
    // The catalog's asset path is hidden, so the screens get their comic the way onCreate would set it.
    private static Comic comic() {
        // Only the third chapter carries the flag the VIP tests rely on; the first two open
        // without an ad.
        ArrayList chapters = new ArrayList(Arrays.asList(
                new ComicChapter("c1-1", 1, "第1话", false, new ArrayList()),
                new ComicChapter("c1-2", 2, "第2话", false, new ArrayList()),
                new ComicChapter("c1-3", 3, "第3话", true, new ArrayList())));
        return new Comic("c1", "Title", "Author", "连载", new ArrayList(Arrays.asList("tag")), "Summary",
                Gender.MALE, "covers/c1.png", chapters);
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // The comic is assigned after the activity is built but before setup, so onCreate finds
        // it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent.putExtra("comicId", "c1"));
        T activity = controller.get();
        if (activity instanceof DetailActivity) {
            ((DetailActivity) activity).comic = comic();
        } else {
            ((ReaderActivity) activity).comic = comic();
        }
        return controller.setup().get();
    }

    // Plays the reward ad the screen started in its host activity, to the end or closed early.
    private static void watchAd(android.app.Activity screen, boolean toEnd) {
        // One second lets the screen start RewardAdActivity; the twenty seconds afterwards run out
        // the ad and any delayed follow-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(RewardAdActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(RewardAdActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        if (!toEnd) {
            // Closing before the end leaves the view unrewarded.
            ATRewardVideoAutoAd.closeShownAd();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20000));
    }

    private static String overlayLabel(AdFlowOverlay overlay) {
        // Child 1 of the overlay is the labelled button the tests click.
        return ((TextView) overlay.overlayView.getChildAt(1)).getText().toString();
    }

    private static LinearLayout bar(ReaderActivity reader) {
        // The bottom bar is the root's second child; in it, child 1 is previous chapter and child
        // 4 the favourite toggle.
        return (LinearLayout) reader.rootLayout.getChildAt(1);
    }

    private static String pageTitle(ReaderActivity reader) {
        // The first child of the page column shows the chapter title.
        return ((TextView) ((ViewGroup) reader.scroll.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void freeChapterOpensAtOnceAndVipChapterShowsOverlay() {
        DetailActivity detail = open(DetailActivity.class, new Intent());
        ViewGroup rows = (ViewGroup) ((ScrollView) detail.drawerPanel).getChildAt(0);
        // A free chapter starts the reader at once with its number and closes the drawer.
        rows.getChildAt(0).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("chapter", 0));
        assertEquals(View.GONE, detail.drawerPanel.getVisibility());

        // Row 2 is the VIP chapter; after an ad closed early the overlay shows and no reader
        // starts.
        rows.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        watchAd(detail, false);
        AdFlowOverlay overlay = (AdFlowOverlay) detail.overlayLazy.getValue();
        assertEquals(detail.rootLayout, overlay.overlayView.getParent());
        assertEquals("立即支持", overlayLabel(overlay));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void previousAtChapterOneDoesNothingAndDraggingPastTheEndLoadsTheNext() {
        ReaderActivity reader = open(ReaderActivity.class, new Intent());
        assertEquals("第1话", pageTitle(reader));
        // Previous at chapter 1 stays put and makes no interstitial attempt.
        bar(reader).getChildAt(1).performClick();
        assertEquals(1, reader.currentChapter);
        assertEquals(0, ((InterstitialActionGate) reader.executorLazy.getValue()).attemptCount);

        // Dragging up past the end of the pages asks for the next chapter.
        reader.scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        // A 200-pixel upward drag, from y 500 to 300.
        reader.scroll.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(2, reader.currentChapter);
        assertEquals("第2话", pageTitle(reader));
        assertFalse(reader.chapterFlow.completed);

        // Going back also moves chapterFlow, so the two chapter counters stay in step.
        bar(reader).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, reader.currentChapter);
        assertEquals(1, reader.chapterFlow.currentChapter);
        assertEquals("第1话", pageTitle(reader));
    }

    @Test
    public void favouriteTogglePersists() {
        ReaderActivity reader = open(ReaderActivity.class, new Intent());
        View favorite = bar(reader).getChildAt(4);
        // Reads the same reader_state preferences the screen writes, so the toggle is seen as
        // persisted.
        FavoriteStore store = new FavoriteStore(reader.getSharedPreferences("reader_state", Context.MODE_PRIVATE));
        favorite.performClick();
        assertTrue(store.favoriteIds().contains("c1"));
        favorite.performClick();
        assertFalse(store.favoriteIds().contains("c1"));
    }

    @Test
    public void vipChapterShowsOverlayWhoseStepsFollowTheRewardResult() {
        ReaderActivity reader = open(ReaderActivity.class, new Intent().putExtra("chapter", 3));
        // A VIP chapter opens with no pages until the ad flow completes.
        assertEquals(0, ((ViewGroup) reader.scroll.getChildAt(0)).getChildCount());
        watchAd(reader, false);
        AdFlowOverlay overlay = (AdFlowOverlay) reader.overlayLazy.getValue();
        String[] labels = new String[3];
        // Only fully watched ads advance the step: one gives (1/2), an early close keeps it, a
        // second reaches the final step.
        boolean[] rewarded = {true, false, true};
        for (int i = 0; i < 3; i++) {
            overlay.overlayView.getChildAt(1).performClick();
            watchAd(reader, rewarded[i]);
            labels[i] = overlayLabel(overlay);
        }
        assertEquals(Arrays.asList("(1/2)", "(1/2)", "立即查看"), Arrays.asList(labels));
        assertEquals(3, reader.rootLayout.getChildCount());
        assertNull(reader.handlerHolder.preview);
        overlay.overlayView.getChildAt(1).performClick();
        // The final step's click starts an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(reader).getNextStartedActivity().getAction());
    }
}
