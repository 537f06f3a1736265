/*
 * A single lambda class that serves as both a no-argument and a one-argument callback for
 * MainActivity, with the branch chosen by the action code. The one-argument form either shows a
 * reward banner on a given host or handles a RewardAdResult, which unlocks search and replays or
 * focuses the query. The no-argument form switches screens or advances the persisted reward flow.
 * In the reward flow, it may show a reward ad or, after enough rewards, build the CMP task screen
 * from assets. The adRequested flag on the activity is shared across branches to keep a second
 * reward ad from being requested while one is pending.
 */
package app.handlers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.milalor.reader.MainActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ads.session.NoOpAction;
import ads.session.RewardAdResult;
import app.ads.AdLayoutLoader;
import app.comic.ui.ScaledFrameLayout;
import kotlin.Unit;
import app.flow.AdHelper;
import app.flow.FlowState;
import app.flow.FlowStore;
import app.flow.ModeAction;
import app.flow.ModeActions;
import app.flow.Stage;
import app.onboarding.GuideAssetPlan;
import app.onboarding.RectDp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActivityTask extends Lambda implements Function0, Function1 {
    /**
     * The same code means different things in each invoke: 5 is special only in the one-argument
     * form, while there it is simply the default branch of the other.
     */
    public final int action;
    public final MainActivity activity;

    public MainActivityTask(int action, MainActivity mainActivity) {
        super(0);
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 5:
                Activity host = (Activity) obj;
                Intrinsics.checkNotNullParameter(host, "host");
                // The host supplied by the caller is passed on, not the captured activity, so the
                // banner attaches to whichever activity invoked this.
                this.activity.showRewardBanner(false, host, false);
                return Unit.INSTANCE;
            default:
                RewardAdResult result = (RewardAdResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                MainActivity mainActivity = this.activity;
                // The overlay is removed before the outcome is checked, so it goes away whether or
                // not the reward was earned.
                mainActivity.removeOverlay();
                if (result.rewarded) {
                    mainActivity.searchUnlocked.enabled = true;
                    String query = mainActivity.searchQuery;
                    // The pending query is cleared as soon as it is read, so a later reward does
                    // not replay it.
                    mainActivity.searchQuery = null;
                    if (query != null) {
                        TextView textView = mainActivity.searchInput;
                        if (textView != null) {
                            textView.setText(query);
                        }
                        mainActivity.showSearchResults(query);
                    } else {
                        View view = mainActivity.searchInput;
                        if (view != null) {
                            view.requestFocus();
                        }
                        Object systemService = mainActivity.getSystemService("input_method");
                        // The service is type-checked, so a missing or unexpected service just
                        // skips showing the keyboard instead of throwing.
                        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                        if (inputMethodManager != null) {
                            inputMethodManager.showSoftInput(mainActivity.searchInput, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                } else {
                    // When the reward was not earned, searchUnlocked stays as it was and only a
                    // short toast is shown.
                    Toast.makeText(mainActivity, "广告未完成，请重试", Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NoOpAction noOpAction = NoOpAction.INSTANCE;
        Stage stage = Stage.REWARD;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                mainActivity.showMainScreenDefault();
                return Unit.INSTANCE;
            case 1:
                Objects.toString(mainActivity.getStateStore().getState().stage);
                // Case 1 acts only when no reward ad is outstanding and the in-memory state is at
                // the REWARD stage; otherwise it returns Unit with no effect.
                if (!mainActivity.adRequested && mainActivity.getStateStore().getState().stage == stage) {
                    // With at least four rewards and cpm_completed still false, the CMP task
                    // screen is built instead of another ad. For example, rewardCount 3 requests a
                    // reward ad, while 4 builds the task screen; if cpm_completed is already true,
                    // an ad is requested again.
                    if (mainActivity.getStateStore().getState().rewardCount >= 4) {
                        SharedPreferences sharedPreferences2 = AdHelper.prefs;
                        // AdHelper.prefs must already be initialized, or checkNotNull throws here.
                        Intrinsics.checkNotNull(sharedPreferences2);
                        if (!sharedPreferences2.getBoolean("cpm_completed", false)) {
                            FlowStore flowStore = mainActivity.getStateStore().store;
                            FlowState loadState = flowStore.loadState();
                            // The persisted state is reloaded and moved to CMP only if it is still
                            // at REWARD, so a store already past that stage is left unchanged.
                            if (loadState.stage == stage) {
                                flowStore.saveState(FlowState.copy(loadState, Stage.CMP, 0, 14));
                            }
                            // The state is read after the save, and its rewardCount is the value
                            // written to preferences below.
                            FlowState current = mainActivity.getStateStore().getState();
                            // Installed package names, saved as the baseline of the task.
                            Object packages;
                            // A failure while listing packages becomes a Result.Failure, which is
                            // then replaced by an empty set, so the task proceeds with an empty
                            // baseline rather than aborting.
                            try {
                                List<PackageInfo> installedPackages = mainActivity.getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
                                Intrinsics.checkNotNullExpressionValue(installedPackages, "getInstalledPackages(...)");
                                ArrayList<String> packageNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(installedPackages, 10));
                                for (PackageInfo info : installedPackages) {
                                    packageNames.add(info.packageName);
                                }
                                packages = CollectionsKt.toSet(packageNames);
                            } catch (Throwable e) {
                                packages = new Result.Failure(e);
                            }
                            Set emptySet = SetsKt.emptySet();
                            Set set = (Set) (packages instanceof Result.Failure ? emptySet : packages);
                            // The package set is kept in AdHelper's static field, with
                            // advertisedPkg cleared. The preference keys that follow are reset to
                            // zero, null or false so the task starts from a clean record.
                            AdHelper.excludedPkgs = set;
                            AdHelper.advertisedPkg = null;
                            SharedPreferences sharedPreferences3 = AdHelper.prefs;
                            Intrinsics.checkNotNull(sharedPreferences3);
                            SharedPreferences.Editor edit = sharedPreferences3.edit();
                            edit.putBoolean("active", true);
                            edit.putInt("reward_count", current.rewardCount);
                            // A limit of -1 means no truncation, so every name is written; for
                            // example, {a.b, c.d} becomes "a.b,c.d".
                            edit.putString("baseline", CollectionsKt.joinToString(set, ",", "", "", -1, "...", null));
                            edit.putLong("experience_started_at", 0L);
                            edit.putLong("conversion_clicked_at", 0L);
                            edit.putString("advertised_pkg", null);
                            edit.putBoolean("ad_valid", false);
                            edit.putBoolean("install_tried", false);
                            edit.apply();
                            set.size();
                            // Queued handler messages and pending work are dropped before the root
                            // is emptied, so callbacks scheduled for the previous screen do not
                            // act on views that are being replaced.
                            mainActivity.mainHandler.removeCallbacksAndMessages(null);
                            mainActivity.clearPendingWork();
                            ViewGroup viewGroup = mainActivity.rootLayout;
                            if (viewGroup == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("root");
                                throw null;
                            }
                            viewGroup.removeAllViews();
                            mainActivity.previewCounter++;
                            ViewGroup viewGroup2 = mainActivity.rootLayout;
                            if (viewGroup2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("root");
                                throw null;
                            }
                            // Views are stacked in insertion order: the full-size background
                            // image, then a dimming layer, then the artboard, so each later view
                            // draws over the earlier ones.
                            ImageView imageView = new ImageView(mainActivity);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            Bitmap loadAssetBitmap = MainActivity.loadAssetBitmap(mainActivity, "ui/cmp/cpm_task_background.jpg");
                            if (loadAssetBitmap != null) {
                                imageView.setImageBitmap(loadAssetBitmap);
                            }
                            viewGroup2.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                            ViewGroup viewGroup3 = mainActivity.rootLayout;
                            if (viewGroup3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("root");
                                throw null;
                            }
                            View view = new View(mainActivity);
                            // The color is 0xA6000000, black at alpha 166 of 255, which darkens
                            // the background image behind the artboard.
                            view.setBackgroundColor(-1509949440);
                            viewGroup3.addView(view, new FrameLayout.LayoutParams(-1, -1));
                            ScaledFrameLayout createArtboardView = AdLayoutLoader.createArtboardView(mainActivity, "design/jm_layers.json", 6, "ui/jm", ScrollEvent.KEEP_ALL, null, "ui_preview/jm/board_6.png", null, 0.0f, false, null, false, 32672);
                            // Try-with-resources closes the asset stream, and any failure to open,
                            // decode or crop just leaves the strip out.
                            try (InputStream open = mainActivity.getAssets().open("ui_preview/jm/board_6.png")) {
                                Bitmap decodeStream = BitmapFactory.decodeStream(open);
                                if (decodeStream != null) {
                                    // The preview is 375 dp wide; crop the strip at (40, 448) sized 295 x 66 dp.
                                    float width = decodeStream.getWidth() / 375.0f;
                                    // For a 1125-pixel-wide preview the scale is 3, so the crop
                                    // starts at (120, 1344) and is 885 x 198 pixels; the int casts
                                    // drop any fractional pixels.
                                    Bitmap createBitmap = Bitmap.createBitmap(decodeStream, (int) (40 * width), (int) (448 * width), (int) (295 * width), (int) (66 * width));
                                    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                                    ImageView imageView2 = new ImageView(mainActivity);
                                    imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                                    imageView2.setImageBitmap(createBitmap);
                                    // The crop is placed back at the same dp rectangle, so it
                                    // overlays the artboard exactly where it was cut from.
                                    createArtboardView.addItem(imageView2, 40, 448, 295, 66);
                                }
                            } catch (Throwable unused) {
                            }
                            ViewGroup viewGroup4 = mainActivity.rootLayout;
                            if (viewGroup4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("root");
                                throw null;
                            }
                            viewGroup4.addView(createArtboardView, new FrameLayout.LayoutParams(-1, -1));
                            // One tap area is added per entry in ModeActions.modes, each 142 x 46
                            // dp at y 530 and the mode's own x, and all of them run ActivityTask
                            // 24.
                            Iterator it = ((Iterable) ModeActions.modes).iterator();
                            while (it.hasNext()) {
                                mainActivity.addTapArea(createArtboardView, new float[]{((ModeAction) it.next()).x, 530.0f, 142.0f, 46.0f}, new ActivityTask(24, mainActivity));
                            }
                            mainActivity.addBanner(createArtboardView, new GuideAssetPlan("ui/cmp/cmp_unrestricted_guide.png", new RectDp(316.0f, 552.0f, 42.0f, 46.0f), false), true);
                            // This path returns without requesting an ad and leaves adRequested
                            // untouched.
                            return Unit.INSTANCE;
                        }
                    }
                    // adRequested is set before showRewardAd is called, so a repeat invocation
                    // skips this branch while the request is outstanding; ActivityTask 22 and 23
                    // are the callbacks it receives.
                    mainActivity.adRequested = true;
                    ActivityTask activityTask = new ActivityTask(22, mainActivity);
                    ActivityTask activityTask2 = new ActivityTask(23, mainActivity);
                    mainActivity.adController.showRewardAd(mainActivity, activityTask, activityTask2, noOpAction);
                }
                return Unit.INSTANCE;
            case 2:
                mainActivity.showMainScreenDefault();
                return Unit.INSTANCE;
            case 3:
                // Case 3 prompts only while search is still locked; once a reward has unlocked it,
                // the call does nothing.
                if (!mainActivity.searchUnlocked.enabled) {
                    mainActivity.showUnlockPrompt();
                }
                return Unit.INSTANCE;
            case 4:
                mainActivity.showSearchScreen(mainActivity.suggestionSource);
                return Unit.INSTANCE;
            default:
                if (!mainActivity.adRequested) {
                    // This is read before the store is touched, so it reflects the stage as it was
                    // before the SECOND_ENTRY move below.
                    boolean wasReward = mainActivity.getStateStore().getState().stage == stage;
                    FlowStore flowStore2 = mainActivity.getStateStore().store;
                    FlowState loadState2 = flowStore2.loadState();
                    if (loadState2.stage == Stage.SECOND_ENTRY) {
                        flowStore2.saveState(FlowState.copy(loadState2, stage, 0, 14));
                        // The state is reloaded so the following check sees the value just saved.
                        loadState2 = flowStore2.loadState();
                    }
                    if (loadState2.stage == stage) {
                        // If the in-memory stage was already REWARD, the reward screen is shown;
                        // otherwise a reward ad is requested with ActivityTask 9 and 10, with
                        // adRequested set first.
                        if (wasReward) {
                            mainActivity.adRequested = false;
                            mainActivity.showRewardScreen();
                        } else {
                            mainActivity.adRequested = true;
                            ActivityTask activityTask3 = new ActivityTask(9, mainActivity);
                            ActivityTask activityTask4 = new ActivityTask(10, mainActivity);
                            mainActivity.adController.showRewardAd(mainActivity, activityTask3, activityTask4, noOpAction);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
