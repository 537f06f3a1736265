/*
 * Drives the app under Robolectric through a scripted start on a 375 by 811 screen. It first makes
 * the real launch and asserts that onCreate's signature check finishes the activity. It then
 * builds three activities with MainScreens.behindTheCheck and routes each from a different saved
 * stage. Each save call writes a numbered PNG and prints the visible texts. MainScreens.idle moves
 * the main looper clock forward so that posted and delayed work runs before each capture.
 */
package com.milalor.reader;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.comic.ui.GameRegion;
import app.comic.ui.MainChannel;
import app.flow.Stage;
import app.onboarding.BoardPlans;
import app.onboarding.RectDp;

/**
 * The README's start: the launch from the launcher intent, where the signature check closes the
 * unsigned build, then the program behind the check from the flow router, screen by screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w375dp-h811dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    @Test
    public void start() throws Exception {
        // launch runs only create, so isFinishing reflects the check alone, and the assert below
        // depends on it.
        MainActivity launched = MainScreens.launch();
        System.out.println("[start] " + MainScreens.launcherIntent() + ": the signature check closes the unsigned build: "
                + launched.isFinishing());
        assertTrue(launched.isFinishing());

        MainActivity a = MainScreens.behindTheCheck();
        MainScreens.route(a);
        MainScreens.save(a, "01-intro");
        // The centre of this rectangle, x + width / 2 and y + height / 2 in design dp, is tapped
        // after each ad.
        RectDp action = BoardPlans.boardPlanFor("").rewardAction;
        // The loop stops at the first call that finds no started RewardAdActivity. Ad n's screen
        // is numbered n + 1, so ad 1 saves "02-after-ad-1" after "01-intro".
        for (int ad = 1; MainScreens.playRewardAd(a); ad++) {
            MainScreens.save(a, String.format("%02d-after-ad-%d", ad + 1, ad));
            MainScreens.tapBoard(a, action.x + action.width / 2, action.y + action.height / 2);
        }
        MainScreens.save(a, "07-cmp-modes");
        MainScreens.tapBoard(a, 100, 550);
        MainScreens.playRewardAd(a);
        MainScreens.save(a, "08-cmp-task-board");

        MainActivity second = MainScreens.behindTheCheck();
        // routeAt saves a copy of the flow state with this stage and reward count before routing,
        // so the router starts from it.
        MainScreens.routeAt(second, Stage.SECOND_ENTRY, 0);
        MainScreens.save(second, "09-second-entry");

        MainActivity m = MainScreens.behindTheCheck();
        // Only failures whose stack passes through getCatalog are caught and printed. The screen
        // is then saved as far as it got, and any other failure fails the test.
        MainScreens.runToCatalog(() -> MainScreens.routeAt(m, Stage.MAIN, 5));
        MainScreens.save(m, "10-home-female");
        MainScreens.runToCatalog(() -> m.showMainScreen(1, 0, false));
        MainScreens.save(m, "11-home-male");
        MainScreens.runToCatalog(() -> m.showMainScreen(2, 0, false));
        MainScreens.save(m, "12-home-recent");
        MainScreens.runToCatalog(() -> MainActivity.onChannelSelected(m, MainChannel.SEARCH));
        MainScreens.save(m, "13-search");
        MainScreens.tapBoard(m, 40, 100);
        MainScreens.save(m, "14-search-unlock-prompt");
        MainScreens.tapBoard(m, 187, 438);
        MainScreens.playRewardAd(m);
        MainScreens.save(m, "15-search-unlocked");
        MainScreens.runToCatalog(() -> m.showSearchResults("love"));
        MainScreens.save(m, "16-search-results");
        MainScreens.runToCatalog(() -> MainActivity.onChannelSelected(m, MainChannel.CATEGORY));
        MainScreens.save(m, "17-category");
        MainScreens.runToCatalog(() -> m.showRankingScreen(GameRegion.WESTERN, 0));
        MainScreens.save(m, "18-ranking-western");
        MainScreens.runToCatalog(() -> m.showRankingScreen(GameRegion.KOREAN, 1));
        MainScreens.save(m, "19-ranking-korean");
        MainScreens.runToCatalog(() -> MainActivity.onChannelSelected(m, MainChannel.FAVORITES));
        MainScreens.save(m, "20-favourites");
        MainScreens.runToCatalog(() -> MainActivity.onChannelSelected(m, MainChannel.SEARCH));
        // The bar is split into four equal cells, so index 2 taps x = 2.5 * 375 / 4 = 234.375, 20
        // px above the root's bottom.
        MainScreens.tapTab(m, 2);
        // Advances the clock 16 seconds so that delayed posts run before the capture.
        MainScreens.idle(16000);
        MainScreens.save(m, "21-game-centre");
        MainScreens.tapBoard(m, 100, 300);
        MainScreens.playRewardAd(m);
        MainScreens.save(m, "22-game-centre-support-guide");
        m.onBackPressed();
        MainScreens.tapTab(m, 3);
        MainScreens.idle(16000);
        MainScreens.save(m, "23-mine");
        m.onBackPressed();
        // Printed, not asserted.
        System.out.println("[start] back on a main screen closes the app: " + m.isFinishing());
    }
}
