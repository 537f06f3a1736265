package com.milalor.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import kotlin.collections.EmptySet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ads.session.RewardAdResult;
import ads.session.RewardCallbacks;
import app.comic.Comic;
import app.comic.FavoriteStore;
import app.comic.Gender;
import app.comic.ui.CategoryFilter;
import app.comic.ui.CategoryFilters;
import app.comic.ui.GuideController;
import app.comic.ui.KeywordSlot;
import app.comic.ui.MainChannel;
import app.comic.ui.MainTapArea;
import app.comic.ui.SuggestionSource;
import app.flow.AdHelper;
import app.flow.Stage;
import app.handlers.ActivityAction;
import app.handlers.ActivityTask;
import app.handlers.ComicLongPressListener;
import app.handlers.ComicSelectListener;
import app.handlers.LanguageAction;
import app.handlers.NavigateTask;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.milalor.reader.ads.RewardAdActivity;

/** The jobs of the main screen, each from the start behind the signature check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w375dp-h811dp")
public class MainActivityJobsTest {
    /**
     * Reward callbacks and AdHelper fields are static and outlive each activity. This delivers an
     * empty result to any reward ad a test left waiting, then clears the shared AdHelper state so
     * the next test starts without it.
     */
    @After
    public void endPendingAd() {
        RewardCallbacks.LOCK.deliverResult(new RewardAdResult());
        AdHelper.prefs = null;
        AdHelper.excludedPkgs = EmptySet.INSTANCE;
        AdHelper.advertisedPkg = null;
    }

    /**
     * Routing to MAIN reads the comic catalog, whose loader fails, so the whole route runs under
     * runToCatalog.
     */
    private static MainActivity at(Stage stage, int rewards) {
        MainActivity activity = MainScreens.behindTheCheck();
        MainScreens.runToCatalog(() -> MainScreens.routeAt(activity, stage, rewards));
        return activity;
    }

    private static String texts(MainActivity activity) {
        return String.join("|", MainScreens.texts(activity));
    }

    private static Stage stage(MainActivity activity) {
        return activity.getStateStore().getState().stage;
    }

    private static void tapRewardAction(MainActivity activity) {
        // This point, in the board's design dp, is the reward board's action; StartRun takes the
        // same action from BoardPlans instead.
        MainScreens.tapBoard(activity, 188, 609);
    }

    @Test
    public void launcherStartIsClosedBySignatureCheck() {
        assertTrue(MainScreens.launch().isFinishing());
    }

    @Test
    public void routerBranches() {
        MainActivity fresh = MainScreens.behindTheCheck();
        MainScreens.route(fresh);
        assertEquals("new install: intro and its first ad", Stage.FIRST_AD, stage(fresh));
        MainActivity killed = MainScreens.behindTheCheck();
        SharedPreferences prefs = killed.getPrefsStore().prefs;
        // 300000 ms is five minutes ago. A kill that recent must still wipe the saved flow back to
        // FIRST_AD and drop the key.
        prefs.edit().putLong("user_killed_at", System.currentTimeMillis() - 300000L).commit();
        MainScreens.routeAt(killed, Stage.MAIN, 5);
        assertEquals("killed 5 min ago: flow wiped", Stage.FIRST_AD, stage(killed));
        assertFalse(prefs.contains("user_killed_at"));
        MainActivity away = MainScreens.behindTheCheck();
        // 7200000 ms is two hours in the background, which wipes the flow.
        away.getPrefsStore().prefs.edit().putLong("last_backgrounded_at", System.currentTimeMillis() - 7200000L).commit();
        MainScreens.routeAt(away, Stage.REWARD, 3);
        assertEquals("backgrounded two hours: flow wiped", Stage.FIRST_AD, stage(away));
        MainActivity back = MainScreens.behindTheCheck();
        // 3600000 ms is one hour, which keeps the flow, so the REWARD board still shows 3 of 5.
        back.getPrefsStore().prefs.edit().putLong("last_backgrounded_at", System.currentTimeMillis() - 3600000L).commit();
        MainScreens.routeAt(back, Stage.REWARD, 3);
        assertTrue(texts(back).contains("已看3/5个视频进入首页"));
        // A saved CMP stage without an active AdHelper state falls back to FIRST_AD.
        assertEquals(Stage.FIRST_AD, stage(at(Stage.CMP, 4)));
        MainActivity cmp = MainScreens.behindTheCheck();
        // With AdHelper active, CMP holds, and the reward count comes from AdHelper's prefs (4),
        // not from the saved 0.
        AdHelper.prefs.edit().putBoolean("active", true).putInt("reward_count", 4).commit();
        MainScreens.routeAt(cmp, Stage.CMP, 0);
        assertEquals(4, cmp.getStateStore().getState().rewardCount);
        assertTrue(texts(cmp).contains("3步即可令系统参数生效"));
        assertEquals(Stage.FIRST_AD, stage(at(Stage.FIRST_AD, 0)));
        assertEquals(Stage.SECOND_ENTRY, stage(at(Stage.SECOND_ENTRY, 0)));
        MainActivity main = at(Stage.MAIN, 5);
        assertEquals(Stage.MAIN, stage(main));
        // Routing straight to the home must not request an ad.
        assertFalse(main.adRequested);
    }

    @Test
    public void introBoardStartsFirstAdThenRewardBoard() {
        MainActivity activity = MainScreens.behindTheCheck();
        MainScreens.route(activity);
        assertTrue(activity.adRequested);
        assertTrue(MainScreens.playRewardAd(activity));
        assertEquals(Stage.REWARD, stage(activity));
        assertTrue(texts(activity).contains("已看0/5个视频进入首页"));
    }

    @Test
    public void rewardBoardCountsWatchedVideos() {
        MainActivity activity = at(Stage.REWARD, 2);
        assertTrue(texts(activity).contains("已看2/5个视频进入首页"));
        tapRewardAction(activity);
        assertTrue(MainScreens.playRewardAd(activity));
        assertTrue(texts(activity).contains("已看3/5个视频进入首页"));
    }

    @Test
    public void cmpTaskBoardAfterFourthVideo() {
        MainActivity activity = at(Stage.REWARD, 4);
        // At 4 rewards the tap goes to CMP at once, with no ad between, and stores the active flag
        // and a baseline.
        tapRewardAction(activity);
        assertEquals(Stage.CMP, stage(activity));
        assertTrue(AdHelper.prefs.getBoolean("active", false));
        assertNotNull(AdHelper.prefs.getString("baseline", null));
        assertTrue(texts(activity).contains("标准模式"));
        // After this board's ad, ad_valid is set and the steps left drop from 3 to 2.
        MainScreens.tapBoard(activity, 100, 550);
        assertTrue(MainScreens.playRewardAd(activity));
        assertTrue(AdHelper.prefs.getBoolean("ad_valid", false));
        assertTrue(texts(activity).contains("2步即可令系统参数生效"));
        MainScreens.tapBoard(activity, 307, 402);
        assertTrue("step 2 shows the task's ad again", MainScreens.playRewardAd(activity));
    }

    @Test
    public void secondEntryLeadsToRewardAd() {
        MainActivity activity = at(Stage.SECOND_ENTRY, 0);
        MainScreens.tapBoard(activity, 187, 759);
        assertEquals(Stage.REWARD, stage(activity));
        assertTrue(MainScreens.playRewardAd(activity));
        // The count starts from the saved 0, so one ad gives 1.
        assertEquals(1, activity.getStateStore().getState().rewardCount);
    }

    @Test
    public void homePerChannelAndItsTapAreas() {
        MainActivity activity = at(Stage.MAIN, 5);
        // Mode 0 is female, 1 male and 2 recent, the order StartRun names its screens.
        for (int mode = 0; mode < 3; mode++) {
            final int m = mode;
            MainScreens.runToCatalog(() -> activity.showMainScreen(m, 0, false));
            assertEquals(mode, activity.currentMode);
        }
        MainScreens.runToCatalog(() -> new NavigateTask(new MainTapArea(76, 32, 42, 38, MainChannel.MALE_CHANNEL, null), 2, activity).invoke());
        // Navigation waits on an interstitial; 16000 ms lets it end before the mode changes.
        MainScreens.runToCatalog(() -> MainScreens.idle(16000));
        assertEquals("the male tab, after the interstitial", 1, activity.currentMode);
        MainScreens.runToCatalog(() -> new NavigateTask(new MainTapArea(16, 79, 343, 42, MainChannel.SEARCH, null), 1, activity).invoke());
        MainScreens.runToCatalog(() -> MainScreens.idle(16000));
        assertEquals(SuggestionSource.MALE, activity.suggestionSource);
        assertNotNull(activity.searchInput);
        MainScreens.runToCatalog(() -> new NavigateTask(new MainTapArea(125, 1382, 125, 42, MainChannel.RANKING, 2), 0, activity).invoke());
        MainScreens.runToCatalog(() -> MainScreens.idle(16000));
        assertTrue("a ranking period opens the female home scrolled to the ranking", activity.postAfterLayout && activity.currentMode == 0);
    }

    @Test
    public void homeWithFewerComicsThanFrames() throws Exception {
        MainActivity activity = at(Stage.MAIN, 5);
        // The catalog is swapped for two comics, one per gender, so every home has fewer comics
        // than frames and no longer hits the failing loader.
        java.lang.reflect.Field catalog = MainActivity.class.getField("catalogLazy");
        catalog.setAccessible(true);
        catalog.set(activity, kotlin.LazyKt.lazyOf(Arrays.asList(
                new Comic("f", "Only Her", "w", "s", new ArrayList(), "d", Gender.FEMALE, "c.png", new ArrayList()),
                new Comic("m", "Only Him", "w", "s", new ArrayList(), "d", Gender.MALE, "c.png", new ArrayList()))));
        for (int mode = 0; mode < 3; mode++) {
            activity.showMainScreen(mode, 0, false);
            // The recent mode shows the female comic, as the female home does.
            assertTrue(texts(activity).contains(mode == 1 ? "Only Him" : "Only Her"));
        }
    }

    @Test
    public void bottomTabsSwitchScreens() {
        MainActivity activity = at(Stage.MAIN, 5);
        MainScreens.runToCatalog(() -> activity.showSearchScreen(SuggestionSource.FEMALE));
        MainScreens.tapTab(activity, 2);
        MainScreens.idle(16000);
        assertTrue(texts(activity).contains("全部游戏"));
        MainScreens.tapTab(activity, 3);
        MainScreens.idle(16000);
        assertTrue(texts(activity).contains("排行|分类|收藏"));
        // Tapping the tab already shown must leave the same screen.
        MainScreens.tapTab(activity, 3);
        MainScreens.idle(16000);
        assertTrue(texts(activity).contains("排行|分类|收藏"));
    }

    @Test
    public void categoryFilterChangesTheShuffle() {
        MainActivity activity = at(Stage.MAIN, 5);
        int before = activity.computeCategoryHash();
        CategoryFilter filter = CategoryFilters.filters.get(1);
        MainScreens.runToCatalog(() -> new ActivityAction(activity, filter, 3).invoke());
        // The first filter slot holds index 1, and the shuffle hash must move away from its value
        // before.
        assertEquals(1, activity.selectedFilters.get(0));
        assertTrue(before != activity.computeCategoryHash());
    }

    @Test
    public void rankingPerRegionReadsTheCatalog() {
        MainActivity activity = at(Stage.MAIN, 5);
        for (int kind = 1; kind <= 2; kind++) {
            final int k = kind;
            Throwable stop = MainScreens.runToCatalog(() -> new LanguageAction(2, k, activity).invoke());
            // This passes only through the catalog failure. A null here, when no failure was
            // thrown, ends the test with a NullPointerException.
            assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(e -> e.getMethodName().equals("showRankingScreen")));
        }
    }

    @Test
    public void searchUnlockPromptAndResults() {
        MainActivity activity = at(Stage.MAIN, 5);
        MainScreens.runToCatalog(() -> activity.showSearchScreen(SuggestionSource.RECENT));
        // The keyword is given before search is unlocked, so it is parked instead of run.
        new ActivityAction(activity, new KeywordSlot(16, 173, 44, "love"), 2).invoke();
        assertEquals("love", activity.searchQuery);
        assertTrue(texts(activity).contains("看广告解锁搜索功能"));
        MainScreens.tapBoard(activity, 187, 438);
        MainScreens.idle(1000);
        // First try: the ad host starts, and the ad is closed before its end, which leaves search
        // locked and shows a toast.
        Robolectric.buildActivity(RewardAdActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        MainScreens.idle(1000);
        ATRewardVideoAutoAd.closeShownAd();
        MainScreens.idle(1000);
        assertEquals("广告未完成，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.searchUnlocked.enabled);
        MainScreens.runToCatalog(activity::showUnlockPrompt);
        MainScreens.tapBoard(activity, 187, 438);
        // Second try: the ad plays to its end, and the unlock runs the parked keyword, clearing
        // searchQuery and leaving the word in the input.
        MainScreens.runToCatalog(() -> MainScreens.playRewardAd(activity));
        assertTrue(activity.searchUnlocked.enabled);
        assertNull("the parked keyword ran as a search", activity.searchQuery);
        assertEquals("love", activity.searchInput.getText().toString());
    }

    @Test
    public void favouritesEditingAndDeleting() {
        MainActivity activity = at(Stage.MAIN, 5);
        FavoriteStore store = (FavoriteStore) activity.favoritesState.getValue();
        store.preferences.saveFavoriteIds(new HashSet<>(Arrays.asList("a", "b", "c")));
        Comic comic = new Comic("b", "t", "w", "s", new ArrayList(), "d", Gender.FEMALE, "c.png", new ArrayList());
        new ActivityTask(27, activity).invoke();
        // A long press selects only the pressed comic. The next tap deselects it, and the one
        // after selects it again for the delete task.
        MainScreens.runToCatalog(() -> new ComicLongPressListener(activity, comic).onLongClick(null));
        assertEquals(new HashSet<>(Arrays.asList("b")), activity.unlockedIds);
        MainScreens.runToCatalog(() -> new ComicSelectListener(true, activity, comic).onClick(null));
        assertTrue(activity.unlockedIds.isEmpty());
        MainScreens.runToCatalog(() -> new ComicSelectListener(true, activity, comic).onClick(null));
        MainScreens.runToCatalog(() -> new ActivityTask(29, activity).invoke());
        assertEquals(new HashSet<>(Arrays.asList("a", "c")), store.favoriteIds());
        assertTrue(activity.unlockedIds.isEmpty());
    }

    @Test
    public void gameCentreSupportGuide() {
        MainActivity activity = at(Stage.MAIN, 5);
        // Tab 2 is the game centre. The guide opens on the tap and its text stays after the ad,
        // until back hides both.
        activity.showTabScreen(2);
        MainScreens.tapBoard(activity, 100, 300);
        GuideController guide = (GuideController) activity.overlayController.getValue();
        assertTrue(guide.shown);
        assertTrue(MainScreens.playRewardAd(activity));
        assertTrue(texts(activity).contains("免费支持"));
        activity.onBackPressed();
        assertFalse(guide.shown);
        assertFalse(texts(activity).contains("免费支持"));
    }

    @Test
    public void backPerState() {
        MainActivity onboarding = at(Stage.REWARD, 1);
        onboarding.onBackPressed();
        // During onboarding, back must not finish the activity.
        assertFalse("the funnel is only sent to the back", onboarding.isFinishing());
        MainActivity main = at(Stage.MAIN, 5);
        MainScreens.runToCatalog(() -> main.showSearchScreen(SuggestionSource.FEMALE));
        main.showUnlockPrompt();
        // Back first closes the unlock overlay; only a second back on a main screen finishes the
        // app.
        main.onBackPressed();
        assertNull(main.unlockOverlay);
        main.showTabScreen(2);
        main.onBackPressed();
        assertTrue("back on a main screen closes the app", main.isFinishing());
    }
}
