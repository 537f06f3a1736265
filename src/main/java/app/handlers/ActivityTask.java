/*
 * Holds many small MainActivity callbacks in one class, and the int kind given to the constructor
 * picks the action. The no-argument invoke handles screen navigation, builds stores, controllers
 * and gates, restores the onboarding flow on relaunch and edits favorites. The one-argument invoke
 * handles host-activity and reward-ad callbacks and converts dp to pixels. A caller must use the
 * invoke that matches its kind, because any other kind runs that switch's default: invoke() then
 * removes favorites, and invoke(Object) casts the argument to RewardAdResult. State is shared
 * through MainActivity fields such as rootLayout, adRequested and unlockedIds, and through the
 * flow store's preferences.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.milalor.reader.MainActivity;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ads.session.AdController;
import ads.session.InterstitialActionGate;
import ads.session.RewardAdResult;
import app.flow.AdHelper;
import app.flow.FlowController;
import app.flow.FlowState;
import app.flow.FlowStore;
import app.flow.Stage;
import app.onboarding.BoardPlans;
import app.presenter.ChapterPresenter;
import app.onboarding.OnboardingBoardPlan;
import app.onboarding.RectDp;
import app.comic.AssetSource;
import app.comic.FavoriteStore;
import app.comic.ui.GameRegion;
import app.comic.ui.GuideController;
import app.comic.ui.ListState;
import app.comic.ui.ScaledFrameLayout;

/**
 * Callbacks bound to the main activity; {@code kind} selects the action.
 */
public final class ActivityTask extends Lambda implements Function0, Function1 {
    /**
     * Selects the branch in both invoke methods and is fixed at construction.
     */
    public final int kind;
    public final MainActivity mainActivity;

    public ActivityTask(int kind, MainActivity mainActivity) {
        // Declares arity 0 to Lambda, even though the class also serves as a Function1 through
        // invoke(Object).
        super(0);
        this.kind = kind;
        this.mainActivity = mainActivity;
    }

    /**
     * Kinds 0-5, 11, 12, 14, 15, 17-21 and 24-28 run here, and every other kind falls to the
     * favorites-removal default. Action kinds return Unit.INSTANCE, and factory kinds return the object
     * they build.
     */
    @Override
    public Object invoke() {
        MainActivity mainActivity = this.mainActivity;
        switch (kind) {
            case 0:
                {
                    // Returns to the current tab's screen. Tab 0 re-shows the main screen with the
                    // saved mode and channel and false as the last argument. Tabs 1 and 2 reopen
                    // themselves, and any other index, negative ones included, opens tab 3.
                    int tabIndex = mainActivity.tabIndex;
                    if (tabIndex != 0) {
                        if (tabIndex != 1) {
                            if (tabIndex != 2) {
                                mainActivity.showTabScreen(3);
                            } else {
                                mainActivity.showTabScreen(2);
                            }
                        } else {
                            mainActivity.showTabScreen(1);
                        }
                    } else {
                        mainActivity.showMainScreen(mainActivity.currentMode, mainActivity.selectedChannel, false);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    mainActivity.showTabScreen(2);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    mainActivity.showMainScreenDefault();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    mainActivity.showRankingScreen(GameRegion.WESTERN, 0);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    mainActivity.showTabScreen(1);
                    return Unit.INSTANCE;
                }
            case 5:
                // Re-renders with the defaults of showFavoritesScreen; 5 is the mask of arguments
                // to take from those defaults.
                MainActivity.showFavoritesScreen(mainActivity, null, 3, 0, 5);
                return Unit.INSTANCE;
            case 11:
                {
                    // Builds a new AssetSource over the app assets on each call and returns the
                    // value held in its catalog, cast to List.
                    AssetManager assets = mainActivity.getAssets();
                    return (List) new AssetSource(assets).catalog.getValue();
                }
            case 12:
                {
                    FlowStore store = mainActivity.getPrefsStore();
                    // Each call builds a new controller over the activity's preference store.
                    return new FlowController(store);
                }
            case 14:
                {
                    // Favorites are kept in the private reader_state preferences file, and the
                    // next check throws if the call returned null.
                    SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("reader_state", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    return new FavoriteStore(sharedPreferences);
                }
            case 15:
                return new FlowStore(mainActivity);
            case 17:
                // Dismiss callback that kind 18 hands to GuideController.
                mainActivity.adManager.dismiss();
                return Unit.INSTANCE;
            case 18:
                {
                    MainActivity target = this.mainActivity;
                    FrameLayout rootLayout = target.rootLayout;
                    // rootLayout must be set before this factory runs, or it throws an
                    // uninitialized-property exception naming root.
                    if (rootLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("root");
                        throw null;
                    }
                    // Kind 16 shows the ad manager over a host activity and kind 17 dismisses it;
                    // the guide controller receives them as its show and hide callbacks.
                    ActivityTask showTask = new ActivityTask(16, target);
                    ActivityTask hideTask = new ActivityTask(17, target);
                    AdController adController = target.adController;
                    return new GuideController(target, rootLayout, adController, showTask, hideTask);
                }
            case 19:
                {
                    ChapterPresenter action = new ChapterPresenter(mainActivity, 0);
                    // Kinds 19 and 20 build the same gate around different ChapterPresenter kinds,
                    // differing only in the boolean flag.
                    return new InterstitialActionGate(action, true);
                }
            case 20:
                {
                    ChapterPresenter action = new ChapterPresenter(mainActivity, 1);
                    return new InterstitialActionGate(action, false);
                }
            case 21:
                {
                    // Restores the onboarding flow when the app is opened again.
                    // A nonzero user_killed_at means the app was swiped away. The value is removed
                    // before the check so that one kill is acted on only once.
                    long killedAt = mainActivity.getPrefsStore().prefs.getLong("user_killed_at", 0L);
                    FlowStore store;
                    if (killedAt != 0L) {
                        mainActivity.getPrefsStore().prefs.edit().remove("user_killed_at").apply();
                        // A kill five minutes (300000 ms) or more ago wipes the flow: ad helper
                        // state is reset, the cached state is dropped, its preferences are cleared
                        // and reloaded, and the intro shows. A kill two minutes ago falls through
                        // to the checks below.
                        if (System.currentTimeMillis() - killedAt >= 300000L) {
                            AdHelper.resetState();
                            store = mainActivity.getStateStore().store;
                            store.cached = null;
                            store.prefs.edit().clear().apply();
                            store.loadState();
                            mainActivity.showIntroScreen();
                            return Unit.INSTANCE;
                        }
                    }
                    // Second reset rule: when no background time was ever stored but the last-seen
                    // time is at least five minutes old, the flow is wiped the same way.
                    long backgroundedAt = mainActivity.getPrefsStore().prefs.getLong("last_backgrounded_at", 0L);
                    long lastSeenAt = mainActivity.getPrefsStore().prefs.getLong("last_seen_at", 0L);
                    if (backgroundedAt == 0L && lastSeenAt != 0L && System.currentTimeMillis() - lastSeenAt >= 300000L) {
                        AdHelper.resetState();
                        store = mainActivity.getStateStore().store;
                        store.cached = null;
                        store.prefs.edit().clear().apply();
                        store.loadState();
                        mainActivity.showIntroScreen();
                    } else {
                        long lastBackgroundedAt = mainActivity.getPrefsStore().prefs.getLong("last_backgrounded_at", 0L);
                        // The flow resumes within two hours (7200000 ms) of backgrounding, or when
                        // no background time is stored. Backgrounding 3 hours ago gives 10800000
                        // >= 7200000, so the else branch wipes the flow.
                        if (lastBackgroundedAt == 0L || System.currentTimeMillis() - lastBackgroundedAt < 7200000L) {
                            SharedPreferences adPrefs = AdHelper.prefs;
                            Intrinsics.checkNotNull(adPrefs);
                            // When the ad helper's active flag is false, a flow left at the CMP
                            // stage is cleared back to its stored default. When it is true, the
                            // CMP stage is resumed with the stored reward_count.
                            boolean active = adPrefs.getBoolean("active", false);
                            Stage cmp = Stage.CMP;
                            if (!active) {
                                if (mainActivity.getStateStore().getState().stage == cmp) {
                                    FlowStore cmpStore = mainActivity.getStateStore().store;
                                    cmpStore.cached = null;
                                    cmpStore.prefs.edit().clear().apply();
                                    cmpStore.loadState();
                                }
                            } else {
                                if (mainActivity.getStateStore().getState().stage == cmp) {
                                    FlowController controller = mainActivity.getStateStore();
                                    SharedPreferences countPrefs = AdHelper.prefs;
                                    Intrinsics.checkNotNull(countPrefs);
                                    int rewardCount = countPrefs.getInt("reward_count", 0);
                                    FlowStore activeStore = controller.store;
                                    // Writes the state back with CMP and the stored reward count
                                    // passed to copy, then reloads it so the cache matches before
                                    // the CPM task screen shows.
                                    activeStore.saveState(FlowState.copy(activeStore.loadState(), cmp, rewardCount, 12));
                                    activeStore.loadState();
                                    mainActivity.showCpmTaskScreen();
                                    return Unit.INSTANCE;
                                }
                                // When the helper is active but the stage is not CMP, the helper
                                // is reset before the stage dispatch below.
                                AdHelper.resetState();
                            }
                            // Dispatches on the raw stage ordinal: 1 restores the intro, 2
                            // rebuilds the generic2 preview board, 3 shows the reward screen, 5
                            // shows the main screen, and any other ordinal shows the intro.
                            int ordinal = mainActivity.getStateStore().getState().stage.ordinal();
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    // Preloads a reward video and clears the pending request and
                                    // pending work. Every view under rootLayout is then replaced
                                    // with the generic2 plan's second-entry board, sized to match
                                    // its parent.
                                    AdController.rewardLoader.preloadRewardVideo(mainActivity);
                                    mainActivity.adRequested = false;
                                    mainActivity.clearPendingWork();
                                    ViewGroup root = mainActivity.rootLayout;
                                    if (root == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("root");
                                        throw null;
                                    }
                                    root.removeAllViews();
                                    OnboardingBoardPlan plan = BoardPlans.boardPlanFor("generic2");
                                    ScaledFrameLayout layer = mainActivity.buildPreviewLayer("generic2", plan, plan.secondEntryBoard);
                                    ViewGroup container = mainActivity.rootLayout;
                                    if (container == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("root");
                                        throw null;
                                    }
                                    container.addView(layer, new FrameLayout.LayoutParams(-1, -1));
                                    // Each second-entry action rectangle becomes a tap area that
                                    // runs MainActivityTask kind 7. The array is passed in the
                                    // order x, y, width, height.
                                    for (RectDp rect : (List<RectDp>) plan.secondEntryActions) {
                                        float x = rect.x;
                                        float height = rect.height;
                                        mainActivity.addTapArea(layer, new float[]{x, rect.y, rect.width, height}, new MainActivityTask(7, mainActivity));
                                    }
                                } else if (ordinal == 3) {
                                    mainActivity.showRewardScreen();
                                } else if (ordinal == 5) {
                                    mainActivity.showMainScreenDefault();
                                } else {
                                    mainActivity.showIntroScreen();
                                }
                            } else {
                                FlowStore introStore = mainActivity.getStateStore().store;
                                FlowState state = introStore.loadState();
                                Stage firstAd = Stage.FIRST_AD;
                                // A flow left at FIRST_AD is moved back to INTRO before the intro
                                // screen shows.
                                if (state.stage == firstAd) {
                                    introStore.saveState(FlowState.copy(state, Stage.INTRO, 0, 14));
                                    introStore.loadState();
                                }
                                mainActivity.showIntroScreen();
                            }
                        } else {
                            AdHelper.resetState();
                            store = mainActivity.getStateStore().store;
                            store.cached = null;
                            store.prefs.edit().clear().apply();
                            store.loadState();
                            mainActivity.showIntroScreen();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    mainActivity.maybeShowCpmRewardAd(SetupStep.VERIFY_VIEW, false);
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    mainActivity.maybeShowIntro();
                    return Unit.INSTANCE;
                }
            case 26:
                // Clears the selection, then re-renders favorites with mask 7, so the state
                // argument also comes from the defaults.
                mainActivity.unlockedIds.clear();
                MainActivity.showFavoritesScreen(mainActivity, null, 0, 0, 7);
                return Unit.INSTANCE;
            case 27:
                // Asks for delete confirmation only when something is selected; with an empty
                // selection nothing changes.
                if (!mainActivity.unlockedIds.isEmpty()) {
                    MainActivity.showFavoritesScreen(mainActivity, ListState.CONFIRM_DELETE, 0, 0, 6);
                }
                return Unit.INSTANCE;
            case 28:
                // Mask 6 keeps the given EDITING state and takes the next two arguments from the
                // defaults.
                MainActivity.showFavoritesScreen(mainActivity, ListState.EDITING, 0, 0, 6);
                return Unit.INSTANCE;
            default:
                {
                    // Removes the selected ids from the stored favorites.
                    FavoriteStore favorites = (FavoriteStore) mainActivity.favoritesState.getValue();
                    AbstractCollection collection = mainActivity.unlockedIds;
                    favorites.getClass();
                    Intrinsics.checkNotNullParameter(collection, "ids");
                    Iterable storedIds = favorites.favoriteIds();
                    // Copies the selection into a set, so the membership checks below test a
                    // snapshot that the later clear of unlockedIds leaves untouched.
                    Collection removed = CollectionsKt.toSet(collection);
                    Set remaining;
                    // With nothing selected, the stored ids are saved back unchanged.
                    if (removed.isEmpty()) {
                        remaining = CollectionsKt.toSet(storedIds);
                    } else {
                        // Keeps the stored ids in their stored order and drops the selected ones:
                        // stored [a, b, c] with selection {b} saves [a, c].
                        LinkedHashSet kept = new LinkedHashSet<>();
                        for (Object id : storedIds) {
                            if (!removed.contains(id)) {
                                kept.add(id);
                            }
                        }
                        remaining = kept;
                    }
                    favorites.preferences.saveFavoriteIds(remaining);
                    // Clears the selection only after the save, then re-renders the list with all
                    // arguments defaulted.
                    collection.clear();
                    MainActivity.showFavoritesScreen(mainActivity, null, 0, 0, 7);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kinds 6, 7, 9, 16 and 22 take a host Activity; kinds 8, 10 and the default take a
     * RewardAdResult; kind 13 takes a Number of dp and returns pixels. A null argument fails the
     * parameter check.
     */
    @Override
    public Object invoke(Object o) {
        MainActivity mainActivity = this.mainActivity;
        switch (kind) {
            case 6:
                {
                    Activity activity = (Activity) o;
                    Intrinsics.checkNotNullParameter(activity, "host");
                    // Kinds 6, 7, 9 and 22 differ only in the flags passed to showRewardBanner,
                    // and kinds 9 and 22 pass the same pair.
                    mainActivity.showRewardBanner(true, activity, false);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Activity activity = (Activity) o;
                    Intrinsics.checkNotNullParameter(activity, "host");
                    mainActivity.showRewardBanner(false, activity, false);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Intrinsics.checkNotNullParameter((RewardAdResult) o, "result");
                    mainActivity.removeOverlay();
                    FlowStore store = mainActivity.getStateStore().store;
                    FlowState state = store.loadState();
                    Stage firstAd = Stage.FIRST_AD;
                    if (state.stage == firstAd) {
                        // A flow at FIRST_AD advances to REWARD whenever this result arrives,
                        // whether or not it was rewarded.
                        store.saveState(FlowState.copy(state, Stage.REWARD, 0, 14));
                        store.loadState();
                    }
                    mainActivity.adRequested = false;
                    mainActivity.showRewardScreen();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Activity activity = (Activity) o;
                    Intrinsics.checkNotNullParameter(activity, "host");
                    mainActivity.showRewardBanner(false, activity, true);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    RewardAdResult result = (RewardAdResult) o;
                    Intrinsics.checkNotNullParameter(result, "result");
                    mainActivity.removeOverlay();
                    mainActivity.adRequested = false;
                    // Records the reward step with the rewarded flag and then always returns to
                    // the reward screen, whatever stage results.
                    mainActivity.getStateStore().onRewardStep(result.rewarded);
                    mainActivity.getStateStore().getState();
                    mainActivity.showRewardScreen();
                    return Unit.INSTANCE;
                }
            case 13:
                // Converts dp to pixels by the screen density, truncating toward zero: 10 dp at
                // density 2.75 gives 27.
                return (int) (((Number) o).floatValue() * mainActivity.getResources().getDisplayMetrics().density);
            case 16:
                {
                    Activity activity = (Activity) o;
                    Intrinsics.checkNotNullParameter(activity, "host");
                    // The show callback that kind 18 hands to GuideController.
                    mainActivity.adManager.show(activity);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    Activity activity = (Activity) o;
                    Intrinsics.checkNotNullParameter(activity, "host");
                    mainActivity.showRewardBanner(false, activity, true);
                    return Unit.INSTANCE;
                }
            default:
                {
                    RewardAdResult result = (RewardAdResult) o;
                    Intrinsics.checkNotNullParameter(result, "result");
                    mainActivity.removeOverlay();
                    mainActivity.adRequested = false;
                    FlowState state = mainActivity.getStateStore().onRewardStep(result.rewarded);
                    // If the recorded step reaches MAIN, the main screen shows and MainTask kind 1
                    // is posted to run later on the root view's queue. Any other stage shows the
                    // reward screen again.
                    switch (WhenMappings.$EnumSwitchMapping$0[state.stage.ordinal()]) {
                        case 1:
                            {
                                mainActivity.showMainScreenDefault();
                                View rootLayout = mainActivity.rootLayout;
                                if (rootLayout == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("root");
                                    throw null;
                                }
                                rootLayout.post(new MainTask(1, mainActivity));
                                break;
                            }
                        default:
                            mainActivity.showRewardScreen();
                            break;
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /** Maps each Stage to its branch of the reward-result switch: MAIN is branch 1. */
    public static final class WhenMappings {
        /**
         * Indexed by Stage ordinal. Stages left unmapped hold 0 and so take the default branch.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[Stage.values().length];
            mapping[Stage.MAIN.ordinal()] = 1;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
