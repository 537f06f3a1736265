package com.milalor.reader;

import app.ads.AdLayoutLoader;
import app.ads.CommonUtils;

import app.comics.ComicLoaderTask;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.knot.grove.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.handlers.ActivityAction;
import app.handlers.ActivityTask;
import app.handlers.AnimationStarter;
import app.handlers.BannerSlideRunnable;
import app.handlers.BoardTapHandler;
import app.handlers.ChapterOpenAction;
import app.handlers.ComicLongPressListener;
import app.handlers.ComicSelectListener;
import app.handlers.DispatchClickListener;
import app.handlers.EntryComparator;
import app.handlers.FilterClickListener;
import app.handlers.HeaderLayoutCallback;
import app.handlers.LanguageAction;
import app.handlers.LayerExportFilter;
import app.handlers.LayerFilter;
import app.handlers.ChannelLayerFilter;
import app.handlers.LayoutChangeListener;
import app.handlers.ListLayerFilter;
import app.handlers.MainActivityTask;
import app.handlers.MainClickListener;
import app.handlers.MainTask;
import app.handlers.NavigateTask;
import app.handlers.PivotAnimationStarter;
import app.handlers.ResultHandler;
import app.handlers.ScrollEvent;
import app.handlers.SearchEditorListener;
import app.handlers.SearchFocusListener;
import app.handlers.SetupStep;
import app.handlers.TextFrameMatcher;
import app.handlers.TextTransformer;

import ads.session.AdController;
import ads.session.HandlerHolder;
import ads.session.InterstitialActionGate;
import ads.session.NoOpAction;

import app.comic.Comic;
import app.comic.FavoriteStore;
import app.comic.Gender;
import app.comic.Toggle;

import app.flow.AdHelper;
import app.flow.CmpStepAction;
import app.flow.CmpSteps;
import app.flow.FlowController;
import app.flow.FlowState;
import app.flow.FlowStore;
import app.flow.Stage;

import app.onboarding.BoardPlans;
import app.onboarding.GuideAssetPlan;
import app.onboarding.OnboardingBoardPlan;
import app.onboarding.ProgressTextPlan;
import app.onboarding.RectDp;

import app.config.VestConfigLoader;
import app.config.AesDecryptor;
import app.config.SiteInfo;

import text.HighlightLayerFilter;

import app.task.UiTaskRunnable;
import app.dispatch.RunnableDispatcher;
import app.tasks.DispatchRunnable;

import app.comic.ui.AdBillingType;
import app.comic.ui.CardRect;
import app.comic.ui.CatalogPicker;
import app.comic.ui.CategoryFilter;
import app.comic.ui.CategoryFilters;
import app.comic.ui.ComicTapArea;
import app.comic.ui.FingerAnimation;
import app.comic.ui.GameRegion;
import app.comic.ui.GameTab;
import app.comic.ui.GameTabs;
import app.comic.ui.GuideController;
import app.comic.ui.KeywordSlot;
import app.comic.ui.ListState;
import app.comic.ui.MainChannel;
import app.comic.ui.MainTapArea;
import app.comic.ui.ReaderDialog;
import app.comic.ui.ResultSlot;
import app.comic.ui.ScaledFrameLayout;
import app.comic.ui.ShapeStyle;
import app.comic.ui.SuggestionPicker;
import app.comic.ui.SuggestionSlot;
import app.comic.ui.SuggestionSource;
import app.comic.ui.TabFrame;

public final class MainActivity extends Activity {
    public static final int INITIAL_STATE;
    public int layoutVariant;
    public String searchQuery;
    public EditText searchInput;
    public View unlockOverlay;
    public FrameLayout rootLayout;
    public boolean adRequested;
    public long previewCounter;
    public FrameLayout overlayLayout;
    public BannerSlideRunnable pendingTask;
    public int selectedChannel;
    public int currentMode;
    public boolean postAfterLayout;
    public int tabIndex;
    public final Lazy prefsStore;
    public final Lazy stateStore;
    public final AdController adController;
    public final HandlerHolder adManager;
    public final Lazy overlayController;
    public final AdController interstitialController;
    public final Lazy tapGate;
    public final Lazy channelGate;
    public final Handler mainHandler;
    public final Lazy catalogLazy;
    public final Lazy favoritesState;
    public final Toggle searchUnlocked;
    public int claimCount;
    public final ArrayList activeAnimators;
    public Map selectedFilters;
    public SuggestionSource suggestionSource;
    public final long splashDelayMs;
    public final long loadTimeoutMs;
    public final LinkedHashSet unlockedIds;

    static {
        INITIAL_STATE = 0;
    }

    public MainActivity() {
        prefsStore = LazyKt.lazy(new ActivityTask(15, this));
        stateStore = LazyKt.lazy(new ActivityTask(12, this));
        adController = new AdController(1);
        adManager = new HandlerHolder();
        overlayController = LazyKt.lazy(new ActivityTask(18, this));
        interstitialController = new AdController(0);
        tapGate = LazyKt.lazy(new ActivityTask(19, this));
        channelGate = LazyKt.lazy(new ActivityTask(20, this));
        mainHandler = new Handler(Looper.getMainLooper());
        catalogLazy = LazyKt.lazy(new ActivityTask(11, this));
        favoritesState = LazyKt.lazy(new ActivityTask(14, this));
        searchUnlocked = new Toggle();
        claimCount = 63225;
        activeAnimators = new ArrayList<>();
        Pair[] defaults = new Pair[3];
        Integer zero = 0;
        defaults[0] = new Pair(zero, zero);
        Integer two = 2;
        defaults[1] = new Pair(two, zero);
        Integer three = 3;
        Integer one = 1;
        defaults[2] = new Pair(three, one);
        Map counts = new LinkedHashMap<>(CommonUtils.expandedCapacity(3));
        for (int i = 0; i < 3; i++) {
            Pair pair = defaults[i];
            counts.put(pair.getFirst(), pair.getSecond());
        }
        selectedFilters = counts;
        suggestionSource = SuggestionSource.RECENT;
        splashDelayMs = 900L;
        loadTimeoutMs = 1600L;
        unlockedIds = new LinkedHashSet<>();
    }

    public static boolean shouldHideElement(String layoutName, JSONObject element, OnboardingBoardPlan plan) {
        String name = element.optString("name");
        String content = element.optString("content");
        String type = element.optString("type");
        JSONObject frame = element.optJSONObject("frame");
        double frameW = frame != null ? frame.optDouble("width_dp", 0.0) : 0.0;
        double frameH = frame != null ? frame.optDouble("height_dp", 0.0) : 0.0;
        if (Objects.equals(name, "")) return true;
        if (StringsKt.contains(name, "", false) && frameW < 150.0 && frameH < 200.0) return true;
        if (StringsKt.contains(name, "huaban", true)) return true;
        if (!layoutName.equals("generic2") && StringsKt.contains(name, "", false)) return true;
        if (plan.isSuppressed(name, content)) return true;
        if (layoutName.equals("manwa") && name.equals("")) return true;
        if (layoutName.equals("manwa")) {
            JSONObject obj = element.optJSONObject("frame");
            if (obj != null) obj.optDouble("", 0.0);
            if (obj != null) obj.optDouble("", 0.0);
            if (obj != null) obj.optDouble("width_dp", 0.0);
            if (obj != null) obj.optDouble("height_dp", 0.0);
            if (StringsKt.contains(content, "", false)) return true;
        }
        if (layoutName.equals("generic2")) {
            if (name.equals("")) return true;
            if (Objects.equals(type, "shape") && StringsKt.contains(name, "", false)) {
                JSONArray fills = element.optJSONArray("fills");
                JSONObject fillObj;
                JSONObject colorInfo;
                String argb;
                if (fills != null && (fillObj = fills.optJSONObject(0)) != null
                        && (colorInfo = fillObj.optJSONObject("color")) != null) {
                    argb = colorInfo.optString("argb");
                } else {
                    argb = null;
                }
                if (Objects.equals(argb, "")) return true;
            }
            if (Objects.equals(type, "slice") && name.equals("")) return true;
            if (name.equals("") && Objects.equals(type, "slice")) return true;
            if (CommonUtils.setOfItems(new String[]{"", "", "", ""}).contains(name)) return true;
            if (CommonUtils.setOfItems(new String[]{"", "", "", "", "", "", "", "", "", "", "", ""}).contains(name)) return true;
            JSONObject frame2 = element.optJSONObject("frame");
            double fx = frame2 != null ? frame2.optDouble("", 0.0) : 0.0;
            double height2 = frame2 != null ? frame2.optDouble("height_dp", 0.0) : 0.0;
            if (Objects.equals(element.optString("type"), "shape") && !element.has("fills") && fx == 334.0
                    && height2 == 152.0) return true;
            if (Objects.equals(type, "shape") && fx == 389.0 && height2 == 42.0) return true;
            if (Objects.equals(type, "text") && CollectionsKt.listOf(new String[]{"", "", "", ""}).contains(content)) return true;
            if (Objects.equals(type, "text") && content.equals("\u6f2b\u4e4b\u5bb6-\u6f2b\u753b\u4eba\u7231\u770b\u7684\u539f")) return true;
        }
        if (layoutName.equals("generic")) {
            if (name.equals("")) return true;
            if (name.equals("")) return true;
            if (StringsKt.contains(name, "", false)) return true;
            if (name.equals("")) return true;
            int hashCode = name.hashCode();
            if (hashCode != 710470830
                    ? hashCode != 871616728 ? hashCode == 1208821006 && name.equals("")
                    : name.equals("") : name.equals("")) return true;
            JSONObject frame3 = element.optJSONObject("frame");
            double fx2 = frame3 != null ? frame3.optDouble("", 0.0) : 0.0;
            double fy2 = frame3 != null ? frame3.optDouble("", 0.0) : 0.0;
            double width3 = frame3 != null ? frame3.optDouble("width_dp", 0.0) : 0.0;
            double height3 = frame3 != null ? frame3.optDouble("height_dp", 0.0) : 0.0;
            if (Objects.equals(element.optString("type"), "shape") && !element.has("fills") && width3 == 344.0 && height3 == 571.0) return true;
            if (fx2 == 91.0 && fy2 == 40.0 && width3 == 38.0 && height3 == 38.0) return true;
            if (fx2 == 22.0 && fy2 == 378.0 && width3 == 332.0 && height3 == 163.0) return true;
            if (width3 == 81.0 && height3 == 28.0) return true;
        }
        return false;
    }

    // mask bit 1: no state, bit 2: keep current tab, bit 4: keep current variant
    public static void showFavoritesScreen(MainActivity activity, ListState state, int tab, int variant, int mask) {
        ListState listState = (mask & 1) != 0 ? null : state;
        int tabValue = (mask & 2) != 0 ? activity.tabIndex : tab;
        int variantValue = (mask & 4) != 0 ? activity.layoutVariant : variant;
        activity.tabIndex = CommonUtils.coerceInInt(tabValue, 0, 3);
        activity.layoutVariant = CommonUtils.coerceInInt(variantValue, 0, 2);
        activity.clearPendingWork();
        activity.rootLayout.removeAllViews();
        List catalog = activity.getCatalog();
        Lazy favorites = activity.favoritesState;
        Iterable ids = ((FavoriteStore) favorites.getValue()).favoriteIds();
        ArrayList favoriteComics = new ArrayList<>();
        for (String id : (Iterable<String>) ids) {
            Iterator iterator = catalog.iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Objects.equals(((Comic) match).id, id));
            Comic comic = (Comic) match;
            if (comic != null) {
                favoriteComics.add(comic);
            }
        }
        ListState empty = ListState.EMPTY;
        ListState content = ListState.CONTENT;
        if (listState == null) {
            listState = favoriteComics.isEmpty() ? empty : content;
        }
        int ordinal = listState.ordinal();
        int board;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    board = 10;
                } else {
                    board = 9;
                }
            } else {
                board = 8;
            }
        } else {
            board = 7;
        }
        boolean notEmpty = listState != empty;
        boolean browsing = listState == empty || listState == content;
        ScaledFrameLayout layer = AdLayoutLoader.createArtboardView(activity, "design/main_layers.json", board, "ui/main",
                new ListLayerFilter(listState, notEmpty, browsing), null, null, null, 0.0F, false, null, false, 32608);
        if (listState == empty) {
            CardRect icon = CatalogPicker.defaultRect;
            addImageLayer(activity, layer, "", icon.x, icon.y, icon.width, icon.height);
        }
        if (listState == empty || listState == content) {
            addImageLayer(activity, layer, "", 16.0F, 279.0F, 343.0F, 100.0F);
        }
        if (listState == ListState.EDITING || listState == ListState.CONFIRM_DELETE) {
            View bar = new View(activity);
            GradientDrawable barBg = new GradientDrawable();
            barBg.setColor(Color.rgb(255, 94, 0));
            barBg.setCornerRadius(0.0F);
            bar.setBackground(barBg);
            layer.addItem(bar, 0.0F, 690.0F, 375.0F, 54.0F);
            addImageLayer(activity, layer, "", 157.0F, 707.0F, 20.0F, 20.0F);
            TextView barLabel = new TextView(activity);
            barLabel.setText("");
            barLabel.setTextColor(Color.WHITE);
            barLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            barLabel.setGravity(Gravity.CENTER);
            barLabel.setIncludeFontPadding(false);
            barLabel.setMaxLines(1);
            layer.addItem(barLabel, 187.0F, 706.0F, 32.0F, 22.0F);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.setFillViewport(false);
        scroll.setClipToPadding(false);
        scroll.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.rootLayout.addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int stateOrdinal = listState.ordinal();
        List pool;
        Set exclude;
        if (stateOrdinal != 0) {
            if (stateOrdinal != 1) {
                if (stateOrdinal != 2) {
                    if (stateOrdinal != 3) {
                        return;
                    }
                    activity.addComicRow(layer, favoriteComics, true, true);
                    activity.addTapArea(layer, new float[]{24.0F, 397.0F, 164.0F, 58.0F}, new ActivityTask(28, activity));
                    activity.addTapArea(layer, new float[]{188.0F, 397.0F, 164.0F, 58.0F}, new ActivityTask(29, activity));
                    return;
                }
                activity.addComicRow(layer, favoriteComics, true, false);
                activity.addTapArea(layer, new float[]{16.0F, 35.0F, 32.0F, 22.0F}, new ActivityAction(activity, favoriteComics, 4));
                activity.addTapArea(layer, new float[]{326.0F, 35.0F, 32.0F, 22.0F}, new ActivityTask(26, activity));
                activity.addTapArea(layer, new float[]{0.0F, 690.0F, 375.0F, 54.0F}, new ActivityTask(27, activity));
                return;
            }
            activity.addClickableArea(layer, new float[]{15.0F, 20.0F, 48.0F, 48.0F}, new ActivityTask(0, activity));
            activity.addComicRow(layer, favoriteComics, false, false);
            pool = activity.getCatalog();
            exclude = ((FavoriteStore) favorites.getValue()).favoriteIds();
        } else {
            activity.addClickableArea(layer, new float[]{15.0F, 20.0F, 48.0F, 48.0F}, new ActivityTask(0, activity));
            pool = activity.getCatalog();
            exclude = SetsKt.emptySet();
        }
        activity.addFeaturedRow(layer, CatalogPicker.pickCatalogCards(pool, exclude));
        activity.addBottomTabs(activity.tabIndex);
    }

    // Left offset that centres the app-name title on the generic layout.
    public static final Float centeredTitleOffset(MainActivity activity, String layoutName, JSONObject element) {
        boolean isGeneric = layoutName.equals("generic");
        Float offset = null;
        if (isGeneric && Objects.equals(element.optString("type"), "text")) {
            String content = element.optString("content");
            if (StringsKt.contains(content, "", false)) {
                JSONObject font = element.optJSONObject("font");
                float sizeSp = font != null ? (float) font.optDouble("size_sp", 24.0) : 24.0F;
                String appName = activity.getString(R.string.app_name);
                String title = StringsKt.replace(content, "XXX", appName, false);
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                Paint paint = new Paint();
                paint.setTextSize(sizeSp * displayMetrics.scaledDensity);
                paint.setTypeface(Typeface.create("sans-serif-black", Typeface.NORMAL));
                offset = CommonUtils.maxFloat((375.0F - (paint.measureText(title) / displayMetrics.density + 48.0F)) / 2.0F, 0.0F);
            }
        }
        return offset;
    }

    public static final void openDetail(MainActivity activity, Comic comic) {
        activity.startActivity(new Intent(activity, DetailActivity.class).putExtra("comicId", comic.id));
    }

    public static final void onChannelSelected(MainActivity activity, MainChannel channel) {
        int ordinal = channel.ordinal();
        int variant = 1;
        switch (ordinal) {
            case 0:
            case 1:
            case 2: {
                int channelOrdinal = channel.ordinal();
                if (channelOrdinal != 0) {
                    if (channelOrdinal != 1) {
                        variant = 2;
                        if (channelOrdinal != 2) {
                            variant = 0;
                        }
                    }
                } else {
                    variant = 0;
                }
                activity.showMainScreen(variant, activity.selectedChannel, false);
                break;
            }
            case 3: {
                int mode = activity.currentMode;
                activity.showSearchScreen(mode != 0 ? mode != 1 ? SuggestionSource.RECENT : SuggestionSource.MALE : SuggestionSource.FEMALE);
                break;
            }
            case 4:
                activity.showTabScreen(1);
                break;
            case 5:
                activity.showRankingScreen(GameRegion.WESTERN, 0);
                break;
            case 6:
                showFavoritesScreen(activity, null, 0, activity.currentMode, 1);
                break;
            case 7:
                activity.showCategoryScreen(0);
                break;
            default:
                break;
        }
    }

    public static void addImageLayer(MainActivity activity, ScaledFrameLayout layer, String asset, float x, float y, float w, float h) {
        activity.addScaledImage(layer, asset, x, y, w, h, ImageView.ScaleType.FIT_XY);
    }

    public static Bitmap loadAssetBitmap(Activity activity, String path) {
        Object result;
        try {
            InputStream stream = activity.getAssets().open(path);
            Bitmap decoded;
            try {
                decoded = BitmapFactory.decodeStream(stream);
            } catch (Throwable err) {
                try {
                    throw err;
                } finally {
                    CommonUtils.closeWithSuppressed(stream, err);
                }
            }
            CommonUtils.closeWithSuppressed(stream, null);
            result = decoded;
        } catch (Throwable err) {
            result = new Result.Failure(err);
        }
        return (Bitmap) (result instanceof Result.Failure ? null : result);
    }

    public final List getCatalog() {
        return (List) catalogLazy.getValue();
    }

    public final FlowController getStateStore() {
        return (FlowController) stateStore.getValue();
    }

    public final FlowStore getPrefsStore() {
        return (FlowStore) prefsStore.getValue();
    }

    public final void removeOverlay() {
        View frame = overlayLayout;
        if (frame != null) {
            ViewParent parent = frame.getParent();
            ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (group != null) {
                group.removeView(frame);
            }
        }
        overlayLayout = null;
    }

    public final FrameLayout.LayoutParams buildCenteredParams(float top, float width, float height) {
        float density = getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (width * density), (int) (height * density));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = (int) (top * density);
        return params;
    }

    public final void runWithInterstitial(Function0 action) {
        ((InterstitialActionGate) tapGate.getValue()).request(action);
    }

    public final ScaledFrameLayout buildLayerFor(ReaderDialog board, Function1 filter) {
        int ordinal = board.ordinal();
        int index;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                index = 5;
            } else {
                index = 4;
            }
        } else {
            index = 3;
        }
        return AdLayoutLoader.createArtboardView(this, "design/main_layers.json", index, "ui/main", new ComicLoaderTask(filter, 3), null, null, null, 0.0F,
                false, null, false, 32608);
    }

    public final void showRewardBanner(boolean cpm, Activity activity, boolean counting) {
        removeOverlay();
        AdBillingType first = AdBillingType.FIRST;
        AdBillingType cpmType = AdBillingType.CPM;
        AdBillingType billingType;
        if (cpm) {
            billingType = cpmType;
        } else if (counting) {
            billingType = AdBillingType.COUNT;
        } else {
            billingType = first;
        }
        boolean isGeneric2 = "".equals("generic2");
        int ordinal = billingType.ordinal();
        String title;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                title = "\u65e0\u7801\u65e0\u5220\u51cf\u6a21\u5f0f\u5339\u914d\u4e2d\n\u770b\u5e7f\u544a\u5b89\u88c5\u5e76\u4f53\u9a8c15\u79d2\uff0c\u5b8c\u6210\u6f2b\u753b\u5185\u5bb9\u51c6\u5907";
            } else {
                title = "";
            }
        } else {
            title = "\u770b\u5b8c\u89c6\u9891\uff0c\u514d\u8d39\u8fdb\u5165\u91cc\u7ad9";
        }
        float tallHeight = 66.0F;
        float heightDp = billingType == first ? 54.0F : 66.0F;
        Float yOffset;
        if (isGeneric2) {
            yOffset = billingType == first ? 199.0F : 193.0F;
        } else {
            yOffset = null;
        }
        float titleSize = billingType == cpmType ? 13.0F : 16.0F;
        float titleRight = billingType == cpmType ? 8.0F : 12.0F;
        float titleTop = billingType == cpmType ? 8.0F : 6.0F;
        float titleHeight = billingType == cpmType ? (billingType == first ? 54.0F : tallHeight) - 16.0F : (billingType == first ? 54.0F : tallHeight) - 12.0F;
        float iconSizeDp = heightDp - 12.0F;
        float titleLeft = 2.0F + iconSizeDp + (billingType == cpmType ? 2.0F : 8.0F);
        float density = getResources().getDisplayMetrics().density;
        ViewGroup target = (ViewGroup) activity.findViewById(android.R.id.content);
        if (target != null) {
            int bannerWidth = (int) (yOffset != null ? 342.0F * density : getResources().getDisplayMetrics().widthPixels * 0.82F);
            int bannerHeight = (int) (heightDp * density);
            FrameLayout container = new FrameLayout(this);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(-1073741824);
            bg.setCornerRadius((int) (8.0F * density));
            container.setBackground(bg);
            ImageView icon = new ImageView(this);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icon.setImageResource(icon.getResources().getIdentifier("jm_launcher", "drawable", getPackageName()));
            int iconSize = (int) (iconSizeDp * density);
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
            iconParams.leftMargin = (int) (2.0F * density);
            iconParams.topMargin = (int) (6.0F * density);
            container.addView(icon, iconParams);
            TextView label = new TextView(this);
            label.setText(title);
            label.setTextColor(Color.WHITE);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
            label.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            label.setIncludeFontPadding(false);
            label.setGravity(Gravity.CENTER_VERTICAL);
            label.setMaxLines(!(heightDp > 54.0F) && !StringsKt.contains(title, '\n', false) ? 1 : 2);
            label.setLineSpacing(0.0F, 1.0F);
            int leftPx = (int) (titleLeft * density);
            FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(bannerWidth - leftPx
                    - (int) (titleRight * density), (int) (titleHeight * density));
            labelParams.leftMargin = leftPx;
            labelParams.topMargin = (int) (titleTop * density);
            container.addView(label, labelParams);
            FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(bannerWidth, bannerHeight, yOffset != null ? Gravity.TOP | Gravity.CENTER_HORIZONTAL : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            if (yOffset != null) {
                bannerParams.topMargin = (int) (yOffset * density);
            } else {
                bannerParams.bottomMargin = (int) (getResources().getDisplayMetrics().heightPixels * 0.12F);
            }
            target.addView(container, bannerParams);
            overlayLayout = container;
        }
    }

    public final void showCpmTaskScreen() {
        mainHandler.removeCallbacksAndMessages(null);
        clearPendingWork();
        rootLayout.removeAllViews();
        long token = previewCounter += 1L;
        int status = AdHelper.resolveAdStatus(this, false);
        ScaledFrameLayout layer = AdLayoutLoader.createArtboardView(this, "design/jm_layers.json", 8, "", ScrollEvent.JM_FILTER, null, "ui_preview/jm/board_8.png", null, 0.0F,
                false, null, false, 32672);
        Objects.toString(BoardPlans.boardPlanFor("").backgroundCarouselAssets);
        ImageView background = new ImageView(this);
        background.setScaleType(ImageView.ScaleType.FIT_XY);
        background.setAlpha(0.65F);
        Bitmap bitmap = loadAssetBitmap(this, "ui/cmp/cpm_task_steps_background.jpg");
        if (bitmap != null) {
            background.setImageBitmap(bitmap);
        }
        layer.addItemFirst(background, 0.0F, 0.0F, 375.0F, 811.0F);
        rootLayout.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addBanner(layer, new GuideAssetPlan("", new RectDp(312.0F, 328.0F, 39.0F, 42.0F), false), false);
        for (CmpStepAction step : (List<CmpStepAction>) CmpSteps.steps) {
            boolean completed = step.step <= status;
            TextView button = new TextView(this);
            button.setText(completed ? "" : "");
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.maxFloat(16.0F, 1.0F) * getResources().getDisplayMetrics().density);
            button.setTextColor(Color.WHITE);
            button.setGravity(Gravity.CENTER);
            button.setIncludeFontPadding(false);
            GradientDrawable buttonBg = new GradientDrawable();
            buttonBg.setColor(completed ? Color.argb(77, 255, 132, 11) : Color.rgb(255, 132, 11));
            buttonBg.setCornerRadius(dpToPx(12));
            button.setBackground(buttonBg);
            layer.addItem(button, 273.0F, step.y, 68.0F, 38.0F);
            addTapArea(layer, new float[]{273.0F, step.y, 68.0F, 38.0F}, new BoardTapHandler(token, this, step));
        }
        TextView footer = new TextView(this);
        int remaining = 3 - status;
        footer.setText("" + (remaining < 0 ? 0 : remaining)
                + "\u6b65\u5373\u53ef\u4ee4\u7cfb\u7edf\u53c2\u6570\u751f\u6548");
        footer.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.maxFloat(16.0F, 1.0F) * getResources().getDisplayMetrics().density);
        footer.setTextColor(Color.WHITE);
        footer.setGravity(Gravity.CENTER);
        footer.setIncludeFontPadding(false);
        GradientDrawable footerBg = new GradientDrawable();
        footerBg.setColor(Color.argb(191, 0, 0, 0));
        footerBg.setCornerRadius(dpToPx(8));
        footer.setBackground(footerBg);
        layer.addItem(footer, 16.0F, 733.0F, 343.0F, 54.0F);
    }

    public final void showCategoryScreen(int seed) {
        clearPendingWork();
        rootLayout.removeAllViews();
        ScrollView scroll = new ScrollView(this);
        ScaledFrameLayout layer = AdLayoutLoader.createArtboardView(this, "design/main_layers.json", 20, "ui/main",
                new TextFrameMatcher(1, this, MainActivity.class, "isCategoryFilterLayer",
                "isCategoryFilterLayer(Lorg/json/JSONObject;)Z"), null, null, null, 0.0F, false, null, false, 32736);
        scroll.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (CategoryFilter filter : (List<CategoryFilter>) CategoryFilters.filters) {
            Integer stored = (Integer) selectedFilters.get(filter.row);
            boolean selected = stored != null && stored.intValue() == filter.column;
            TextView text = new TextView(this);
            text.setText(filter.label);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            int green = 51;
            int red = selected ? 255 : 51;
            if (selected) {
                green = 94;
            }
            text.setTextColor(Color.rgb(red, green, 0));
            text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            text.setIncludeFontPadding(false);
            text.setMaxLines(1);
            layer.addItem(text, filter.x, filter.y, filter.width, 20.0F);
        }
        List catalog = getCatalog();
        if (!catalog.isEmpty()) {
            Iterator genders = catalog.iterator();
            int firstMale = 0;
            while (true) {
                if (!genders.hasNext()) {
                    firstMale = -1;
                    break;
                }
                if (((Comic) genders.next()).channel == Gender.MALE) {
                    break;
                }
                firstMale++;
            }
            Integer boundary = firstMale;
            if (firstMale <= 0) {
                boundary = null;
            }
            int size = catalog.size();
            int count = FingerAnimation.getTapFrames().size();
            if (count > size) {
                count = size;
            }
            if (count < 0) {
                count = 0;
            }
            Object picks;
            if (count == 0) {
                picks = CollectionsKt.emptyList();
            } else {
                Collection taken = CollectionsKt.take(CommonUtils.shuffled(CommonUtils.rangeUntil(0, size), new Random(seed)), count);
                ArrayList selected = new ArrayList<>(taken);
                // make sure both sides of the female/male boundary are represented
                if (boundary != null) {
                    int split = CommonUtils.coerceInInt(boundary, 0, size);
                    if (split != 0 && split != size && count >= 2) {
                        boolean hasBefore = false;
                        for (Object index : selected) {
                            if (((Number) index).intValue() < split) {
                                hasBefore = true;
                                break;
                            }
                        }
                        boolean hasAfter = false;
                        for (Object index : selected) {
                            if (((Number) index).intValue() >= split) {
                                hasAfter = true;
                                break;
                            }
                        }
                        if (hasBefore) {
                            if (!hasAfter) {
                                Iterator candidates = CommonUtils.rangeUntil(split, size).iterator();
                                Object found;
                                do {
                                    IntIterator range = (IntIterator) candidates;
                                    if (!range.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = range.next();
                                } while (selected.contains(((Number) found).intValue()));
                                Integer replacement = (Integer) found;
                                if (replacement != null) {
                                    selected.set(selected.size() - 1, replacement);
                                }
                            }
                        } else {
                            Iterator candidates = CommonUtils.rangeUntil(0, split).iterator();
                            Object found;
                            do {
                                IntIterator range = (IntIterator) candidates;
                                if (!range.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = range.next();
                            } while (selected.contains(((Number) found).intValue()));
                            Integer replacement = (Integer) found;
                            if (replacement != null) {
                                selected.set(selected.size() - 1, replacement);
                            }
                        }
                    }
                }
                picks = selected;
            }
            Iterable indexes = (Iterable) picks;
            ArrayList comics = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexes, 10));
            for (Number number : (Iterable<Number>) indexes) {
                comics.add((Comic) catalog.get(number.intValue()));
            }
            int position = 0;
            for (Object value : FingerAnimation.getTapFrames()) {
                ComicTapArea area = (ComicTapArea) value;
                Comic comic = (Comic) comics.get(position % comics.size());
                ImageView cover = new ImageView(this);
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                try {
                    InputStream stream = getAssets().open(comic.coverAsset);
                    try {
                        cover.setImageBitmap(BitmapFactory.decodeStream(stream));
                    } catch (Throwable err) {
                        try {
                            throw err;
                        } finally {
                            CommonUtils.closeWithSuppressed(stream, err);
                        }
                    }
                    CommonUtils.closeWithSuppressed(stream, null);
                } catch (Throwable ignored) {
                }
                layer.addItem(cover, area.x, area.y, area.width, area.coverHeight);
                float titleY = area.y + area.coverHeight + 2.0F;
                addComicTitle(layer, comic, area.x, titleY, area.width);
                addComicLabels(layer, area, comic);
                position++;
            }
        }
        addTabDecorations(layer, 1);
        rootLayout.addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addBottomTabs(1);
    }

    public final void showIntroScreen() {
        adRequested = false;
        clearPendingWork();
        rootLayout.removeAllViews();
        OnboardingBoardPlan plan = BoardPlans.boardPlanFor("");
        ScaledFrameLayout layer = buildPreviewLayer("", plan, plan.entryBoard);
        rootLayout.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if ("".equals("")) {
            GuideAssetPlan guide = BoardPlans.firstGuideAsset;
            RectDp rect = guide.frame;
            addImageLayer(this, layer, guide.asset, rect.x, rect.y, rect.width, rect.height);
        }
        addBanner(layer, plan.entryGuide, true);
        for (RectDp action : (List<RectDp>) plan.entryActions) {
            addTapArea(layer, new float[]{action.x, action.y, action.width, action.height}, new ActivityTask(25, this));
        }
        maybeShowIntro();
    }

    public final void showMainScreen(int mode, int channelIndex, boolean scrollAfterLayout) {
        this.currentMode = mode;
        postAfterLayout = scrollAfterLayout;
        mainHandler.removeCallbacksAndMessages(null);
        clearPendingWork();
        getCatalog().size();
        rootLayout.removeAllViews();
        ScrollView scroll = new ScrollView(this);
        ScaledFrameLayout layer = AdLayoutLoader.createArtboardView(this, "design/main_layers.json", mode, "ui/main", ScrollEvent.MAIN_FILTER, null,
                "ui_preview/main/board_" + mode + ".png", null, 0.0F, false, null, false, 32672);
        scroll.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Gender female = Gender.FEMALE;
        Gender male = Gender.MALE;
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2 && !getCatalog().isEmpty()) {
                    List frames = CollectionsKt.listOf(new ComicTapArea[]{new ComicTapArea(16.0F, 137.0F, 165.0F, 281.0F, 239.0F),
                            new ComicTapArea(195.0F, 137.0F, 163.0F, 280.0F, 238.0F),
                            new ComicTapArea(16.0F, 436.0F, 165.0F, 281.0F, 239.0F),
                            new ComicTapArea(195.0F, 436.0F, 163.0F, 280.0F, 238.0F),
                            new ComicTapArea(16.0F, 735.0F, 165.0F, 281.0F, 239.0F),
                            new ComicTapArea(195.0F, 735.0F, 163.0F, 280.0F, 238.0F)});
                    Iterable order = CommonUtils.shuffled(CommonUtils.rangeUntil(0, getCatalog().size()), new Random(9));
                    List catalog = getCatalog();
                    ArrayList shuffledComics = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(order, 10));
                    for (Number number : (Iterable<Number>) order) {
                        shuffledComics.add((Comic) catalog.get(number.intValue()));
                    }
                    List picks = CollectionsKt.take(shuffledComics, frames.size());
                    int position = 0;
                    for (Object value : frames) {
                        ComicTapArea area = (ComicTapArea) value;
                        Comic comic = (Comic) picks.get(position % picks.size());
                        ImageView cover = new ImageView(this);
                        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        try {
                            InputStream stream = getAssets().open(comic.coverAsset);
                            try {
                                cover.setImageBitmap(BitmapFactory.decodeStream(stream));
                            } catch (Throwable err) {
                                try {
                                    throw err;
                                } finally {
                                    CommonUtils.closeWithSuppressed(stream, err);
                                }
                            }
                            CommonUtils.closeWithSuppressed(stream, null);
                        } catch (Throwable ignored) {
                        }
                        layer.addItem(cover, area.x, area.y, area.width, area.coverHeight);
                        float titleY = area.y + area.coverHeight + 2.0F;
                        addComicTitle(layer, comic, area.x, titleY, area.width);
                        addComicLabels(layer, area, comic);
                        position++;
                    }
                }
            } else {
                addGenderGrid(layer, male);
            }
        } else {
            addGenderGrid(layer, female);
        }
        if (mode != 2) {
            Gender target = male;
            if (mode == 0) {
                target = female;
            }
            int channel = CommonUtils.coerceInInt(channelIndex, 0, 2);
            selectedChannel = channel;
            int highlight = channel != 1 ? channel != 2 ? 0 : 1 : 2;
            View divider = new View(this);
            divider.setBackgroundColor(Color.WHITE);
            layer.addItem(divider, 0.0F, 1422.0F, 375.0F, 2.0F);
            View indicator = new View(this);
            indicator.setBackgroundColor(Color.rgb(255, 94, 0));
            layer.addItem(indicator, highlight * 125.0F, 1422.0F, 125.0F, 2.0F);
            int rankingChannel = selectedChannel;
            ArrayList matching = new ArrayList<>();
            for (Object item : getCatalog()) {
                if (((Comic) item).channel == target) {
                    matching.add(item);
                }
            }
            if (!matching.isEmpty()) {
                int size = matching.size();
                Object picks;
                if (size <= 0) {
                    picks = CollectionsKt.emptyList();
                } else {
                    List shuffled = CommonUtils.shuffled(CommonUtils.rangeUntil(0, size), new Random(817L));
                    int start = CommonUtils.coerceInInt(rankingChannel, 0, 2) * 3 % size;
                    int count = Math.min(3, size);
                    ArrayList indexes = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        int at = (start + i) % size;
                        indexes.add(Integer.valueOf(((Number) shuffled.get(at)).intValue()));
                    }
                    picks = indexes;
                }
                Iterable pickedIndexes = (Iterable) picks;
                ArrayList ranked = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pickedIndexes, 10));
                for (Number number : (Iterable<Number>) pickedIndexes) {
                    ranked.add((Comic) matching.get(number.intValue()));
                }
                ArrayList rows = new ArrayList<>(3);
                for (int i = 0; i < ranked.size(); i++) {
                    rows.add(new ComicTapArea(0.0F, i * 164.0F + 1440.0F, 375.0F, 140.0F, 140.0F));
                }
                int position = 0;
                for (Object value : rows) {
                    ComicTapArea area = (ComicTapArea) value;
                    Comic comic = (Comic) ranked.get(position);
                    ImageView cover = new ImageView(this);
                    cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    try {
                        InputStream stream = getAssets().open(comic.coverAsset);
                        try {
                            cover.setImageBitmap(BitmapFactory.decodeStream(stream));
                        } catch (Throwable err) {
                            try {
                                throw err;
                            } finally {
                                CommonUtils.closeWithSuppressed(stream, err);
                            }
                        }
                        CommonUtils.closeWithSuppressed(stream, null);
                    } catch (Throwable ignored) {
                    }
                    layer.addItem(cover, 70.0F, area.y, 106.0F, area.coverHeight);
                    float top = area.y;
                    addRankBadge(layer, 16.0F, 52.0F + top, 30.0F, 37.0F, position);
                    View panel = new View(this);
                    panel.setBackgroundColor(Color.WHITE);
                    layer.addItem(panel, 188.0F, area.y, 171.0F, area.height);
                    TextView titleView = new TextView(this);
                    titleView.setText(comic.title);
                    titleView.setTextColor(Color.rgb(51, 51, 51));
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                    titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    titleView.setIncludeFontPadding(false);
                    titleView.setMaxLines(1);
                    TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
                    titleView.setEllipsize(end);
                    layer.addItem(titleView, 188.0F, area.y, 171.0F, 22.0F);
                    TextView subtitle = new TextView(this);
                    subtitle.setText(comic.author);
                    subtitle.setTextColor(Color.rgb(153, 153, 153));
                    subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                    subtitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    subtitle.setIncludeFontPadding(false);
                    subtitle.setMaxLines(1);
                    subtitle.setEllipsize(end);
                    layer.addItem(subtitle, 188.0F, top + 24.0F, 171.0F, 17.0F);
                    TextView tags = new TextView(this);
                    tags.setText(CollectionsKt.joinToString(CollectionsKt.take(comic.tags, 3), "  ", "", "", -1, "...", null));
                    tags.setTextColor(Color.rgb(102, 102, 102));
                    tags.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                    tags.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    tags.setIncludeFontPadding(false);
                    tags.setMaxLines(1);
                    tags.setEllipsize(end);
                    layer.addItem(tags, 188.0F, top + 48.0F, 171.0F, 17.0F);
                    TextView blurb = new TextView(this);
                    blurb.setText(comic.description);
                    blurb.setTextColor(Color.rgb(102, 102, 102));
                    blurb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                    blurb.setGravity(Gravity.TOP | Gravity.LEFT);
                    blurb.setIncludeFontPadding(false);
                    blurb.setMaxLines(3);
                    blurb.setEllipsize(end);
                    blurb.setLineSpacing(0.0F, 1.0F);
                    layer.addItem(blurb, 188.0F, top + 72.0F, 171.0F, 56.0F);
                    addComicLabels(layer, area, comic);
                    position++;
                }
            }
            ArrayList sameGender = new ArrayList<>();
            for (Object item : getCatalog()) {
                if (((Comic) item).channel == target) {
                    sameGender.add(item);
                }
            }
            if (!sameGender.isEmpty()) {
                int position = 0;
                for (Object value : CollectionsKt.listOf(new ComicTapArea[]{new ComicTapArea(16.0F, 1974.0F, 165.0F, 281.0F, 239.0F),
                        new ComicTapArea(195.0F, 1974.0F, 163.0F, 280.0F, 238.0F),
                        new ComicTapArea(16.0F, 2273.0F, 165.0F, 281.0F, 239.0F),
                        new ComicTapArea(195.0F, 2273.0F, 163.0F, 280.0F, 238.0F),
                        new ComicTapArea(16.0F, 2572.0F, 165.0F, 281.0F, 239.0F),
                        new ComicTapArea(195.0F, 2572.0F, 163.0F, 280.0F, 238.0F),
                        new ComicTapArea(16.0F, 2871.0F, 165.0F, 281.0F, 239.0F),
                        new ComicTapArea(195.0F, 2871.0F, 163.0F, 280.0F, 238.0F)})) {
                    ComicTapArea area = (ComicTapArea) value;
                    Comic comic = (Comic) sameGender.get((position + 3) % sameGender.size());
                    ImageView cover = new ImageView(this);
                    cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    try {
                        InputStream stream = getAssets().open(comic.coverAsset);
                        try {
                            cover.setImageBitmap(BitmapFactory.decodeStream(stream));
                        } catch (Throwable err) {
                            try {
                                throw err;
                            } finally {
                                CommonUtils.closeWithSuppressed(stream, err);
                            }
                        }
                        CommonUtils.closeWithSuppressed(stream, null);
                    } catch (Throwable ignored) {
                    }
                    layer.addItem(cover, area.x, area.y, area.width, area.coverHeight);
                    float titleY = area.y + area.coverHeight + 2.0F;
                    addComicTitle(layer, comic, area.x, titleY, area.width);
                    addComicLabels(layer, area, comic);
                    position++;
                }
            }
        }
        MainChannel ranking = MainChannel.RANKING;
        MainChannel comicList = MainChannel.COMIC_LIST;
        MainTapArea[] areas = new MainTapArea[]{
                new MainTapArea(16.0F, 32.0F, 49.0F, 38.0F, MainChannel.FEMALE_CHANNEL, null),
                new MainTapArea(76.0F, 32.0F, 42.0F, 38.0F, MainChannel.MALE_CHANNEL, null),
                new MainTapArea(124.0F, 32.0F, 76.0F, 38.0F, MainChannel.RECENT_UPDATES, null),
                new MainTapArea(16.0F, 79.0F, 343.0F, 42.0F, MainChannel.SEARCH, null),
                new MainTapArea(45.0F, 395.0F, 70.0F, 42.0F, ranking, null),
                new MainTapArea(160.0F, 395.0F, 70.0F, 42.0F, MainChannel.CATEGORY, null),
                new MainTapArea(270.0F, 395.0F, 80.0F, 42.0F, MainChannel.FAVORITES, null),
                new MainTapArea(304.0F, 452.0F, 55.0F, 42.0F, comicList, null),
                new MainTapArea(304.0F, 904.0F, 55.0F, 42.0F, comicList, null),
                new MainTapArea(304.0F, 1930.0F, 55.0F, 42.0F, comicList, null),
                new MainTapArea(0.0F, 1382.0F, 125.0F, 42.0F, ranking, 0),
                new MainTapArea(125.0F, 1382.0F, 125.0F, 42.0F, ranking, 2),
                new MainTapArea(250.0F, 1382.0F, 125.0F, 42.0F, ranking, 1)};
        for (MainTapArea area : (List<MainTapArea>) CollectionsKt.listOf(areas)) {
            // ranking tabs only exist on the gender boards
            if (area.rankingPeriod != null && (mode < 0 || mode >= 2)) {
                continue;
            }
            addTapArea(layer, new float[]{area.x, area.y, area.width, area.height}, new NavigateTask(area, mode, this));
        }
        scroll.setTag("main_root");
        rootLayout.addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addBottomTabs(0);
        if (scrollAfterLayout) {
            scroll.post(new UiTaskRunnable(this, scroll, 6));
        }
    }

    public final void showMainScreenDefault() {
        showMainScreen(0, selectedChannel, false);
    }

    public final void showTabScreen(int category) {
        try {
            if (category == 1) {
                showCategoryScreen(computeCategoryHash());
                return;
            }
            clearPendingWork();
            int artboard = category == 2 ? 21 : 6;
            rootLayout.removeAllViews();
            ScrollView scroll = new ScrollView(this);
            ScaledFrameLayout layer = AdLayoutLoader.createArtboardView(this, "design/main_layers.json", artboard, "ui/main", new LayerFilter(category), null, null, null, 0.0F, false,
                    null, false, 32736);
            scroll.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (category == 2) {
                for (GameTab tab : (List<GameTab>) GameTabs.tabs) {
                    TextView text = new TextView(this);
                    text.setText(tab.label);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                    text.setTextColor(tab.selected ? Color.rgb(255, 94, 0) : Color.rgb(102, 102, 102));
                    text.setGravity(Gravity.CENTER);
                    text.setIncludeFontPadding(false);
                    text.setMaxLines(1);
                    TabFrame frame = tab.frame;
                    layer.addItem(text, frame.x, frame.y, frame.width, frame.height);
                    addClickableArea(layer, new float[]{frame.x, frame.y, frame.width, frame.height}, new ActivityTask(1, this));
                }
                List titles = CollectionsKt.listOf(new String[]{"", "", "", "", "", "", "", "", "", ""});
                List subtitles = CollectionsKt.listOf(new String[]{"", "", "", "", "", "", "", "", "", ""});
                int cardIndex = 1;
                for (Number row : (List<Number>) (List) CollectionsKt.listOf(new Float[]{254.0F, 380.0F, 506.0F, 632.0F, 758.0F})) {
                    float rowY = row.floatValue();
                    for (Number column : (List<Number>) (List) CollectionsKt.listOf(new Float[]{16.0F, 193.0F})) {
                        float colX = column.floatValue();
                        ImageView card = new ImageView(this);
                        card.setScaleType(ImageView.ScaleType.FIT_XY);
                        String cardName = "\u6e38\u620f\u4e2d\u5fc3-\u5361\u7247" + cardIndex + "";
                        try {
                            InputStream stream = getAssets().open("ui/main/" + cardName);
                            try {
                                card.setImageBitmap(BitmapFactory.decodeStream(stream));
                            } catch (Throwable err) {
                                try {
                                    throw err;
                                } finally {
                                    CommonUtils.closeWithSuppressed(stream, err);
                                }
                            }
                            CommonUtils.closeWithSuppressed(stream, null);
                        } catch (Throwable ignored) {
                        }
                        card.setOnClickListener(new MainClickListener(1, this));
                        layer.addItem(card, colX, rowY, 166.0F, 110.0F);
                        float textX = colX + 6.0F;
                        addIconImage(layer, "", textX, rowY + 7.0F, 24.0F, 14.0F);
                        addIconImage(layer, "", colX + 124.0F, rowY + 90.0F, 15.0F, 14.0F);
                        addIconImage(layer, "", colX + 143.0F, rowY + 89.0F, 17.0F, 16.0F);
                        boolean twoLines = cardIndex == 2 || cardIndex == 8;
                        TextView titleView = new TextView(this);
                        int listIndex = cardIndex - 1;
                        titleView.setText((CharSequence) titles.get(listIndex));
                        titleView.setTextColor(Color.WHITE);
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                        titleView.setTypeface(Typeface.DEFAULT_BOLD);
                        titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        titleView.setIncludeFontPadding(false);
                        titleView.setMaxLines(2);
                        TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
                        titleView.setEllipsize(end);
                        layer.addItem(titleView, textX, rowY + (twoLines ? 50.0F : 69.0F), 150.0F, twoLines ? 40.0F : 20.0F);
                        TextView sub = new TextView(this);
                        sub.setText((CharSequence) subtitles.get(listIndex));
                        sub.setTextColor(Color.WHITE);
                        sub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                        sub.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        sub.setIncludeFontPadding(false);
                        sub.setMaxLines(1);
                        sub.setEllipsize(end);
                        layer.addItem(sub, colX + 7.5F, rowY + 88.0F, 112.0F, 17.0F);
                        cardIndex++;
                    }
                }
            }
            if (category == 3) {
                ImageView header = new ImageView(this);
                header.setScaleType(ImageView.ScaleType.FIT_XY);
                InputStream headerStream = getAssets().open("");
                try {
                    header.setImageBitmap(BitmapFactory.decodeStream(headerStream));
                } catch (Throwable err) {
                    try {
                        throw err;
                    } finally {
                        CommonUtils.closeWithSuppressed(headerStream, err);
                    }
                }
                CommonUtils.closeWithSuppressed(headerStream, null);
                layer.addItemFirst(header, 0.0F, 0.0F, 375.0F, 368.0F);
                Object decoded;
                try {
                    InputStream preview = getAssets().open("ui_preview/main/board_6.png");
                    Bitmap previewBitmap;
                    try {
                        previewBitmap = BitmapFactory.decodeStream(preview);
                    } catch (Throwable err) {
                        try {
                            throw err;
                        } finally {
                            CommonUtils.closeWithSuppressed(preview, err);
                        }
                    }
                    CommonUtils.closeWithSuppressed(preview, null);
                    decoded = previewBitmap;
                } catch (Throwable err) {
                    decoded = new Result.Failure(err);
                }
                Bitmap bitmap = (Bitmap) (decoded instanceof Result.Failure ? null : decoded);
                if (bitmap != null) {
                    int srcLeft = CommonUtils.coerceInInt((int) (bitmap.getWidth() * 138.0F / 375.0F), 0, bitmap.getWidth() - 1);
                    int srcTop = CommonUtils.coerceInInt((int) (bitmap.getHeight() * 80.0F / 725.0F), 0, bitmap.getHeight() - 1);
                    int srcRight = CommonUtils.coerceInInt((int) (bitmap.getWidth() * 238.0F / 375.0F), srcLeft + 1, bitmap.getWidth());
                    int srcBottom = CommonUtils.coerceInInt((int) (bitmap.getHeight() * 180.0F / 725.0F), 1 + srcTop, bitmap.getHeight());
                    ImageView cropped = new ImageView(this);
                    cropped.setScaleType(ImageView.ScaleType.FIT_XY);
                    cropped.setImageBitmap(Bitmap.createBitmap(bitmap, srcLeft, srcTop, srcRight - srcLeft, srcBottom - srcTop));
                    layer.addItem(cropped, 138.0F, 80.0F, 100.0F, 100.0F);
                }
                addImageLayer(this, layer, "", 32.0F, 296.0F, 20.0F, 20.0F);
                addImageLayer(this, layer, "", 32.0F, 345.0F, 20.0F, 20.0F);
                addImageLayer(this, layer, "", 32.0F, 394.0F, 20.0F, 20.0F);
            }
            addTabDecorations(layer, category);
            scroll.setTag("main_root");
            rootLayout.addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addBottomTabs(category);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void showRankingScreen(GameRegion region, int offset) {
        clearPendingWork();
        rootLayout.removeAllViews();
        ScrollView scroll = new ScrollView(this);
        int ordinal = region.ordinal();
        int artboard;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            artboard = 12;
        } else {
            artboard = 11;
        }
        ScaledFrameLayout layer = AdLayoutLoader.createArtboardView(this, "design/main_layers.json", artboard, "ui/main", ScrollEvent.RANKING_FILTER, null, null, null, 0.0F, false, null, false,
                32736);
        scroll.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!getCatalog().isEmpty()) {
            int seed = offset + 100 + (region == GameRegion.KOREAN ? 50 : 0);
            Iterable order = CommonUtils.shuffled(CommonUtils.rangeUntil(0, getCatalog().size()), new Random(seed));
            List catalog = getCatalog();
            ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(order, 10));
            for (Number number : (Iterable<Number>) order) {
                mapped.add((Comic) catalog.get(number.intValue()));
            }
            List top5 = CollectionsKt.take(mapped, 5);
            float tabX = ((Number) CollectionsKt.listOf(new Float[]{55.0F, 171.0F, 288.0F}).get(offset)).floatValue();
            View underline = new View(this);
            underline.setBackgroundColor(Color.rgb(255, 94, 0));
            layer.addItem(underline, tabX - 16.0F, 164.0F, 64.0F, 2.0F);
            int position = 0;
            for (Object value : top5) {
                int rank = position + 1;
                Comic comic = (Comic) value;
                ArrayList rows = new ArrayList<>(5);
                for (int row = 0; row < 5; row++) {
                    rows.add(new ComicTapArea(16.0F, row * 164.0F + 193.0F, 343.0F, 140.0F, 140.0F));
                }
                ComicTapArea area = (ComicTapArea) rows.get(position);
                float top = area.y;
                ImageView cover = new ImageView(this);
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                try {
                    InputStream stream = getAssets().open(comic.coverAsset);
                    try {
                        cover.setImageBitmap(BitmapFactory.decodeStream(stream));
                    } catch (Throwable err) {
                        try {
                            throw err;
                        } finally {
                            CommonUtils.closeWithSuppressed(stream, err);
                        }
                    }
                    CommonUtils.closeWithSuppressed(stream, null);
                } catch (Throwable ignored) {
                }
                layer.addItem(cover, area.x, top, 106.0F, area.height);
                addRankBadge(layer, area.x - 22.0F, 18.0F + top, 44.0F, 54.0F, position);
                TextView rankView = new TextView(this);
                rankView.setText(String.valueOf(rank));
                rankView.setTextColor(Color.WHITE);
                rankView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                Typeface bold = Typeface.DEFAULT_BOLD;
                rankView.setTypeface(bold);
                rankView.setGravity(Gravity.CENTER);
                rankView.setIncludeFontPadding(false);
                layer.addItem(rankView, 22.0F, top + 1.0F, 18.0F, 20.0F);
                View panel = new View(this);
                panel.setBackgroundColor(Color.WHITE);
                layer.addItem(panel, 128.0F, top, 231.0F, 140.0F);
                TextView titleView = new TextView(this);
                titleView.setText(comic.title);
                titleView.setTextColor(Color.rgb(51, 51, 51));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                titleView.setTypeface(bold);
                titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                titleView.setIncludeFontPadding(false);
                titleView.setMaxLines(1);
                TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
                titleView.setEllipsize(end);
                layer.addItem(titleView, 134.0F, top, 214.0F, 22.0F);
                TextView subText = new TextView(this);
                subText.setText(comic.author);
                subText.setTextColor(Color.rgb(153, 153, 153));
                subText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                subText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                subText.setIncludeFontPadding(false);
                subText.setMaxLines(1);
                subText.setEllipsize(end);
                layer.addItem(subText, 134.0F, top + 24.0F, 214.0F, 17.0F);
                TextView tagsView = new TextView(this);
                tagsView.setText(CollectionsKt.joinToString(CollectionsKt.take(comic.tags, 3), "    ", "", "", -1, "...", null));
                tagsView.setTextColor(Color.rgb(102, 102, 102));
                tagsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                tagsView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                tagsView.setIncludeFontPadding(false);
                tagsView.setMaxLines(1);
                tagsView.setEllipsize(end);
                layer.addItem(tagsView, 134.0F, top + 45.0F, 214.0F, 17.0F);
                TextView summary = new TextView(this);
                summary.setText(comic.description);
                summary.setTextColor(Color.rgb(102, 102, 102));
                summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                summary.setGravity(Gravity.TOP | Gravity.LEFT);
                summary.setIncludeFontPadding(false);
                summary.setMaxLines(3);
                summary.setEllipsize(end);
                summary.setLineSpacing(0.0F, 1.0F);
                layer.addItem(summary, 134.0F, top + 64.0F, 214.0F, 60.0F);
                addComicLabels(layer, area, comic);
                position = rank;
            }
        }
        addClickableArea(layer, new float[]{0.0F, 20.0F, 48.0F, 48.0F}, new MainActivityTask(0, this));
        addClickableArea(layer, new float[]{35.0F, 76.0F, 115.0F, 42.0F}, new LanguageAction(offset, 1, this));
        addClickableArea(layer, new float[]{225.0F, 76.0F, 115.0F, 42.0F}, new LanguageAction(offset, 2, this));
        int tab = 0;
        for (Object value : CollectionsKt.listOf(new Float[]{55.0F, 171.0F, 288.0F})) {
            addClickableArea(layer, new float[]{((Number) value).floatValue() - 16.0F, 132.0F, 64.0F, 42.0F}, new LanguageAction(tab, region == GameRegion.WESTERN ? 1 : 2, this));
            tab++;
        }
        rootLayout.addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addBottomTabs(0);
    }

    public final void showRewardScreen() {
        mainHandler.removeCallbacksAndMessages(null);
        clearPendingWork();
        rootLayout.removeAllViews();
        OnboardingBoardPlan plan = BoardPlans.boardPlanFor("");
        ScaledFrameLayout layer = buildPreviewLayer("", plan, plan.rewardBoard);
        getStateStore().getState();
        rootLayout.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if ("".equals("")) {
            GuideAssetPlan guide = BoardPlans.firstGuideAsset;
            RectDp rect = guide.frame;
            addImageLayer(this, layer, guide.asset, rect.x, rect.y, rect.width, rect.height);
            GuideAssetPlan guide2 = BoardPlans.secondGuideAsset;
            RectDp rect2 = guide2.frame;
            addImageLayer(this, layer, guide2.asset, rect2.x, rect2.y, rect2.width, rect2.height);
            addScaledImage(layer, "", 20.2F, 512.5F, 79.5F, 91.0F, ImageView.ScaleType.FIT_CENTER);
        }
        boolean isGeneric2 = "".equals("generic2");
        ProgressTextPlan progressPlan = plan.progress;
        if (isGeneric2) {
            if (progressPlan != null) {
                progressPlan = new ProgressTextPlan(progressPlan.frame, progressPlan.textSizeSp, progressPlan.template, progressPlan.remaining,
                        progressPlan.coverArgb, progressPlan.coverGradient, progressPlan.coverFrame);
            } else {
                progressPlan = null;
            }
        }
        FlowState flowState = getStateStore().getState();
        if (progressPlan != null) {
            Integer solidColor = progressPlan.coverArgb;
            int[] gradient = progressPlan.coverGradient;
            RectDp frame = progressPlan.frame;
            if (solidColor != null || gradient != null) {
                View coverView = new View(this);
                GradientDrawable coverDrawable;
                if (gradient != null) {
                    coverDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradient);
                    coverDrawable.setCornerRadius(dpToPx(34));
                } else {
                    coverDrawable = new GradientDrawable();
                    coverDrawable.setColor(solidColor != null ? solidColor.intValue() : 0);
                }
                coverView.setBackground(coverDrawable);
                RectDp coverFrame = progressPlan.coverFrame;
                RectDp place = coverFrame == null ? frame : coverFrame;
                layer.addItem(coverView, place.x, place.y, place.width, place.height);
            }
            TextView progressView = new TextView(this);
            int done = CommonUtils.coerceInInt(flowState.rewardCount, 0, 5);
            String display = String.valueOf(progressPlan.remaining ? 5 - done : done);
            progressView.setText(StringsKt.replace(progressPlan.template, "{done}", display, false));
            progressView.setTag("fixsp");
            progressView.setTextColor(Color.WHITE);
            progressView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.maxFloat(progressPlan.textSizeSp, 1.0F) * getResources().getDisplayMetrics().density);
            progressView.setTypeface(Typeface.DEFAULT_BOLD);
            progressView.setGravity(Gravity.CENTER);
            progressView.setIncludeFontPadding(false);
            FrameLayout membershipButton = (FrameLayout) layer.findViewWithTag("generic2_membership_button");
            layer.addItem(progressView, frame.x, frame.y, frame.width, frame.height);
        }
        if ("".equals("generic2")) {
            View button = layer.findViewWithTag("generic2_membership_button");
            if (button != null) {
                ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(button,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 1.06F, 1.0F),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 1.06F, 1.0F));
                pulse.setDuration(1400L);
                pulse.setRepeatCount(ValueAnimator.INFINITE);
                pulse.setInterpolator(new AccelerateDecelerateInterpolator());
                activeAnimators.add(pulse);
                button.addOnLayoutChangeListener(new LayoutChangeListener());
                button.getViewTreeObserver().addOnGlobalLayoutListener(new PivotAnimationStarter(button, pulse));
                button.post(new UiTaskRunnable(pulse, button, 5));
            }
        }
        ProgressTextPlan countPlan = plan.taskCountText;
        if (countPlan != null) {
            TextView counter = new TextView(this);
            int fixed = CommonUtils.coerceInInt(5, 0, 5);
            String value = String.valueOf(countPlan.remaining ? 5 - fixed : fixed);
            counter.setText(StringsKt.replace(countPlan.template, "{done}", value, false));
            counter.setTag("fixsp");
            counter.setTextColor(Color.rgb(255, 229, 155));
            counter.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.maxFloat(countPlan.textSizeSp, 1.0F) * getResources().getDisplayMetrics().density);
            counter.setTypeface(Typeface.DEFAULT_BOLD);
            counter.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            counter.setIncludeFontPadding(false);
            counter.setLineSpacing(0.0F, 1.0F);
            RectDp frame = countPlan.frame;
            layer.addItem(counter, frame.x, frame.y, frame.width, frame.height);
        }
        addBanner(layer, plan.rewardGuide, true);
        RectDp action = plan.rewardAction;
        addTapArea(layer, new float[]{action.x, action.y, action.width, action.height}, new MainActivityTask(1, this));
    }

    public final void showSearchScreen(SuggestionSource mode) {
        this.suggestionSource = mode;
        clearPendingWork();
        rootLayout.removeAllViews();
        ScaledFrameLayout layer = buildLayerFor(ReaderDialog.DEFAULT, ScrollEvent.SEARCH_FILTER);
        rootLayout.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addBottomTabs(0);
        addClickableArea(layer, new float[]{16.0F, 22.0F, 48.0F, 48.0F}, new MainActivityTask(2, this));
        addTapArea(layer, new float[]{16.0F, 79.0F, 343.0F, 42.0F}, new MainActivityTask(3, this));
        EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        input.setTextColor(Color.rgb(51, 51, 51));
        input.setPadding(0, 0, 0, 0);
        input.setBackground(null);
        input.setGravity(Gravity.CENTER_VERTICAL);
        input.setMaxLines(1);
        input.setImeOptions(3);
        input.setOnTouchListener(new SearchFocusListener(input, this));
        input.setOnEditorActionListener(new SearchEditorListener(input, this));
        searchInput = input;
        layer.addItem(input, 66.0F, 89.0F, 293.0F, 22.0F);
        KeywordSlot[] keywords = new KeywordSlot[]{
                new KeywordSlot(16.0F, 173.0F, 44.0F, ""),
                new KeywordSlot(16.0F, 237.0F, 44.0F, ""),
                new KeywordSlot(68.0F, 173.0F, 44.0F, ""),
                new KeywordSlot(120.0F, 173.0F, 44.0F, ""),
                new KeywordSlot(252.0F, 173.0F, 44.0F, ""),
                new KeywordSlot(172.0F, 173.0F, 72.0F, ""),
                new KeywordSlot(16.0F, 205.0F, 72.0F, ""),
                new KeywordSlot(96.0F, 205.0F, 72.0F, ""),
                new KeywordSlot(176.0F, 205.0F, 72.0F, ""),
                new KeywordSlot(256.0F, 205.0F, 72.0F, "")};
        for (KeywordSlot slot : (List<KeywordSlot>) CollectionsKt.listOf(keywords)) {
            addTapArea(layer, new float[]{slot.x, slot.y, slot.width, 24.0F}, new ActivityAction(this, slot, 2));
        }
        List suggestions = SuggestionPicker.pickSuggestions(getCatalog(), mode);
        TextView label = new TextView(this);
        label.setText("");
        label.setTextColor(Color.rgb(51, 51, 51));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setIncludeFontPadding(false);
        layer.addItem(label, 16.0F, 264.0F, 80.0F, 22.0F);
        for (Pair entry : (ArrayList<Pair>) CollectionsKt.zip(CollectionsKt.listOf(new SuggestionSlot[]{new SuggestionSlot(16.0F), new SuggestionSlot(135.0F),
                new SuggestionSlot(254.0F)}), suggestions)) {
            SuggestionSlot slot = (SuggestionSlot) entry.getFirst();
            Comic comic = (Comic) entry.getSecond();
            ImageView cover = new ImageView(this);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                InputStream stream = getAssets().open(comic.coverAsset);
                try {
                    cover.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (Throwable err) {
                    try {
                        throw err;
                    } finally {
                        CommonUtils.closeWithSuppressed(stream, err);
                    }
                }
                CommonUtils.closeWithSuppressed(stream, null);
            } catch (Throwable ignored) {
            }
            cover.setContentDescription(comic.title);
            layer.addItem(cover, slot.x, 294.0F, 105.0F, 132.0F);
            TextView titleView = new TextView(this);
            titleView.setText(comic.title);
            titleView.setTextColor(Color.rgb(51, 51, 51));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            titleView.setIncludeFontPadding(false);
            titleView.setMaxLines(1);
            TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
            titleView.setEllipsize(end);
            layer.addItem(titleView, slot.x, 431.0F, 105.0F, 18.0F);
            TextView subtitle = new TextView(this);
            subtitle.setText(comic.author);
            subtitle.setTextColor(Color.rgb(153, 153, 153));
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
            subtitle.setIncludeFontPadding(false);
            subtitle.setMaxLines(1);
            subtitle.setEllipsize(end);
            layer.addItem(subtitle, slot.x, 449.0F, 105.0F, 17.0F);
            addClickableArea(layer, new float[]{slot.x, 294.0F, 105.0F, 174.0F}, new ChapterOpenAction(this, comic, 3));
        }
    }

    public final void showSearchResults(String query) {
        clearPendingWork();
        rootLayout.removeAllViews();
        ScaledFrameLayout layer = buildLayerFor(ReaderDialog.RESULTS, ScrollEvent.RESULTS_FILTER);
        rootLayout.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addBottomTabs(0);
        addClickableArea(layer, new float[]{16.0F, 22.0F, 48.0F, 48.0F}, new MainActivityTask(4, this));
        EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setText(query);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        input.setTextColor(Color.rgb(51, 51, 51));
        input.setPadding(0, 0, 0, 0);
        input.setBackground(null);
        input.setGravity(Gravity.CENTER_VERTICAL);
        input.setFocusable(false);
        input.setOnClickListener(new MainClickListener(0, this));
        layer.addItem(input, 66.0F, 89.0F, 293.0F, 22.0F);
        List catalog = getCatalog();
        String trimmed = StringsKt.trim(query).toString();
        Object matches;
        if (trimmed.length() == 0) {
            matches = CollectionsKt.emptyList();
        } else {
            ArrayList found = new ArrayList<>();
            outer:
            for (Object item : catalog) {
                Comic comic = (Comic) item;
                if (!StringsKt.contains(comic.title, trimmed, true) && !StringsKt.contains(comic.author, trimmed, true)) {
                    Iterable tags = comic.tags;
                    if (tags instanceof Collection && ((Collection) tags).isEmpty()) {
                        continue;
                    }
                    Iterator iterator = tags.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            continue outer;
                        }
                    } while (!StringsKt.contains((String) iterator.next(), trimmed, true));
                }
                found.add(item);
            }
            matches = found;
        }
        Collection results = (Collection) matches;
        if (results.isEmpty()) {
            results = SuggestionPicker.pickSuggestions(getCatalog(), suggestionSource);
        }
        List resultList = (List) results;
        View panel = new View(this);
        panel.setBackgroundColor(Color.WHITE);
        layer.addItem(panel, 16.0F, 138.0F, 343.0F, 536.0F);
        int position = 0;
        for (Object value : CollectionsKt.take(resultList, SuggestionPicker.defaultSlots.size())) {
            Comic comic = (Comic) value;
            ResultSlot slot = (ResultSlot) SuggestionPicker.defaultSlots.get(position);
            ImageView cover = new ImageView(this);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GradientDrawable corners = new GradientDrawable();
            corners.setCornerRadius(CommonUtils.maxFloat(8.0F, 1.0F) * getResources().getDisplayMetrics().density);
            cover.setBackground(corners);
            cover.setClipToOutline(true);
            try {
                InputStream stream = getAssets().open(comic.coverAsset);
                try {
                    cover.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (Throwable err) {
                    try {
                        throw err;
                    } finally {
                        CommonUtils.closeWithSuppressed(stream, err);
                    }
                }
                CommonUtils.closeWithSuppressed(stream, null);
            } catch (Throwable ignored) {
            }
            layer.addItem(cover, slot.x, slot.y, slot.width, slot.height);
            TextView nameView = new TextView(this);
            CharSequence name = comic.title;
            String currentQuery = StringsKt.trim(query).toString();
            if (currentQuery.length() != 0) {
                int start = StringsKt.indexOf(name, currentQuery, 0, true);
                if (start >= 0) {
                    SpannableString highlighted = new SpannableString(name);
                    highlighted.setSpan(new ForegroundColorSpan(Color.rgb(255, 94, 0)), start, currentQuery.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    name = highlighted;
                }
            }
            nameView.setText(name);
            nameView.setTextColor(Color.rgb(51, 51, 51));
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            nameView.setTypeface(Typeface.DEFAULT_BOLD);
            nameView.setIncludeFontPadding(false);
            nameView.setMaxLines(2);
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            layer.addItem(nameView, 134.0F, slot.y, 224.0F, 44.0F);
            float tagsY = position == 0 ? 193.0F : 340.0F;
            List colors = CollectionsKt.listOf(new Integer[]{Color.rgb(164, 122, 224), Color.rgb(83, 163, 255), Color.rgb(255, 136, 137)});
            int tagIndex = 0;
            for (Object tag : CollectionsKt.take(comic.tags, 3)) {
                String tagText = (String) tag;
                int color = ((Number) colors.get(tagIndex % colors.size())).intValue();
                TextView tagView = new TextView(this);
                tagView.setText(tagText);
                tagView.setTextColor(color);
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                tagView.setGravity(Gravity.CENTER);
                tagView.setIncludeFontPadding(false);
                tagView.setMaxLines(1);
                GradientDrawable tagBg = new GradientDrawable();
                tagBg.setColor(0);
                tagBg.setStroke(1, color);
                tagBg.setCornerRadius(CommonUtils.maxFloat(10.0F, 1.0F) * getResources().getDisplayMetrics().density);
                tagView.setBackground(tagBg);
                layer.addItem(tagView, tagIndex * 44.0F + 134.0F, tagsY, 36.0F, 20.0F);
                tagIndex++;
            }
            float subtitleY = position == 0 ? 215.0F : 362.0F;
            TextView subtitleView = new TextView(this);
            subtitleView.setText("" + comic.author);
            subtitleView.setTextColor(Color.rgb(153, 153, 153));
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            subtitleView.setIncludeFontPadding(false);
            subtitleView.setMaxLines(1);
            TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
            subtitleView.setEllipsize(end);
            layer.addItem(subtitleView, 134.0F, subtitleY, 60.0F, 17.0F);
            TextView descView = new TextView(this);
            descView.setText(comic.description);
            descView.setTextColor(Color.rgb(102, 102, 102));
            descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            descView.setIncludeFontPadding(false);
            descView.setMaxLines(2);
            descView.setEllipsize(end);
            float top = slot.y;
            layer.addItem(descView, 134.0F, top + 100.0F, 224.0F, 40.0F);
            addClickableArea(layer, new float[]{16.0F, top, 342.0F, 140.0F}, new ChapterOpenAction(this, comic, 4));
            position++;
        }
    }

    public final void showUnlockPrompt() {
        ScaledFrameLayout layer = buildLayerFor(ReaderDialog.UNLOCK_PROMPT, ScrollEvent.UNLOCK_FILTER);
        layer.setClickable(true);
        unlockOverlay = layer;
        rootLayout.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addImageLayer(this, layer, "", 27.0F, 201.0F, 322.0F, 264.0F);
        View okButton = new View(this);
        GradientDrawable okBg = new GradientDrawable();
        okBg.setColor(Color.rgb(255, 94, 0));
        okBg.setCornerRadius(0.0F);
        okButton.setBackground(okBg);
        layer.addItem(okButton, 27.0F, 411.0F, 322.0F, 54.0F);
        TextView titleView = new TextView(this);
        titleView.setText("");
        titleView.setTextColor(Color.rgb(255, 94, 0));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F);
        titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        titleView.setIncludeFontPadding(false);
        titleView.setMaxLines(1);
        layer.addItem(titleView, 51.0F, 304.0F, 72.0F, 29.0F);
        TextView messageView = new TextView(this);
        messageView.setText("\u670d\u52a1\u5668\u8d44\u6e90\u5f88\u8d35\uff0c\u8bf7\u652f\u6301\u4e00\u4e0b\uff01");
        messageView.setTextColor(Color.rgb(51, 51, 51));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        messageView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        messageView.setIncludeFontPadding(false);
        messageView.setMaxLines(2);
        layer.addItem(messageView, 51.0F, 347.0F, 274.0F, 40.0F);
        TextView labelView = new TextView(this);
        labelView.setText("\u770b\u5e7f\u544a\u89e3\u9501\u641c\u7d22\u529f\u80fd");
        labelView.setTextColor(Color.WHITE);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        labelView.setGravity(Gravity.CENTER);
        labelView.setIncludeFontPadding(false);
        labelView.setMaxLines(1);
        layer.addItem(labelView, 45.0F, 423.0F, 286.0F, 30.0F);
        addTapArea(layer, new float[]{27.0F, 411.0F, 322.0F, 54.0F}, new ActivityAction(this, layer, 5));
    }

    public final void clearPendingWork() {
        BannerSlideRunnable task = this.pendingTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
        this.pendingTask = null;
        ArrayList animators = this.activeAnimators;
        for (Animator animator : (ArrayList<Animator>) animators) {
            animator.cancel();
        }
        animators.clear();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = 1.0F;
        Context context = newBase.createConfigurationContext(configuration);
        super.attachBaseContext(context);
    }

    public final void addScaledImage(ScaledFrameLayout layer, String asset, float x, float y, float w, float h, ImageView.ScaleType scaleType) {
        ImageView image = new ImageView(this);
        image.setScaleType(scaleType);
        try {
            InputStream stream = getAssets().open(asset);
            try {
                image.setImageBitmap(BitmapFactory.decodeStream(stream));
            } catch (Throwable err) {
                try {
                    throw err;
                } finally {
                    CommonUtils.closeWithSuppressed(stream, err);
                }
            }
            CommonUtils.closeWithSuppressed(stream, null);
        } catch (Throwable ignored) {
        }
        layer.addItem(image, x, y, w, h);
    }

    public final void addBottomTabs(int selected) {
        LinearLayout tabBar = new LinearLayout(this);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        tabBar.setElevation(dpToPx(8));
        List labels = CollectionsKt.listOf(new String[]{"", "", "", ""});
        Iterable iconNames = CollectionsKt.listOf(new String[]{"", "", "", ""});
        ArrayList icons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iconNames, 10));
        int index = 0;
        for (Object base : iconNames) {
            icons.add((String) base + "-" + (index == selected ? "" : "") + "");
            index++;
        }
        int position = 0;
        for (Object value : labels) {
            String label = (String) value;
            FrameLayout cell = new FrameLayout(this);
            ImageView icon = new ImageView(this);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            try {
                InputStream stream = getAssets().open("ui/main/" + icons.get(position));
                try {
                    icon.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (Throwable err) {
                    try {
                        throw err;
                    } finally {
                        CommonUtils.closeWithSuppressed(stream, err);
                    }
                }
                CommonUtils.closeWithSuppressed(stream, null);
            } catch (Throwable ignored) {
            }
            icon.setContentDescription(label);
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(dpToPx(24), dpToPx(24), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            iconParams.topMargin = dpToPx(4);
            cell.addView(icon, iconParams);
            TextView labelView = new TextView(this);
            labelView.setText(label);
            labelView.setTextSize(11.0F);
            labelView.setGravity(Gravity.CENTER);
            labelView.setTextColor(Color.rgb(51, 51, 51));
            labelView.setIncludeFontPadding(false);
            FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(18), Gravity.BOTTOM);
            labelParams.bottomMargin = dpToPx(3);
            cell.addView(labelView, labelParams);
            cell.setOnClickListener(new FilterClickListener(position, selected, this));
            tabBar.addView(cell, new LinearLayout.LayoutParams(0, dpToPx(56), 1.0F));
            position++;
        }
        rootLayout.addView(tabBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(56), Gravity.BOTTOM));
    }

    public final void addTapArea(ScaledFrameLayout layer, float[] frame, Function0 action) {
        View tapTarget = new View(this);
        tapTarget.setBackgroundColor(Color.TRANSPARENT);
        tapTarget.setOnClickListener(new DispatchClickListener(frame, action, 1));
        tapTarget.post(new RunnableDispatcher(tapTarget, 4));
        layer.addItem(tapTarget, frame[0], frame[1], frame[2], frame[3]);
    }

    public final void addComicLabels(ScaledFrameLayout layer, ComicTapArea area, Comic comic) {
        addClickableArea(layer, new float[]{area.x, area.y, area.width, area.height}, new ChapterOpenAction(this, comic, 0));
    }

    public final void addComicTitle(ScaledFrameLayout layer, Comic comic, float x, float y, float width) {
        View background = new View(this);
        background.setBackgroundColor(Color.WHITE);
        layer.addItem(background, x, y, width, 40.0F);
        TextView name = new TextView(this);
        name.setText(comic.title);
        name.setTextColor(Color.rgb(51, 51, 51));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        name.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        name.setIncludeFontPadding(false);
        name.setMaxLines(1);
        TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
        name.setEllipsize(end);
        float left = x + 0.0F;
        layer.addItem(name, left, y + 0.0F, width, 20.0F);
        TextView subtitle = new TextView(this);
        subtitle.setText(comic.author);
        subtitle.setTextColor(Color.rgb(153, 153, 153));
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        subtitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        subtitle.setIncludeFontPadding(false);
        subtitle.setMaxLines(1);
        subtitle.setEllipsize(end);
        layer.addItem(subtitle, left, y + 20.0F, width, 17.0F);
    }

    public final void addComicRow(ScaledFrameLayout layer, ArrayList pool, boolean editing, boolean onTop) {
        int position = 0;
        for (Object value : CollectionsKt.take(pool, 2)) {
            Comic comic = (Comic) value;
            float left = position == 0 ? 16.0F : 132.0F;
            ImageView cover = new ImageView(this);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                InputStream stream = getAssets().open(comic.coverAsset);
                try {
                    cover.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (Throwable err) {
                    try {
                        throw err;
                    } finally {
                        CommonUtils.closeWithSuppressed(stream, err);
                    }
                }
                CommonUtils.closeWithSuppressed(stream, null);
            } catch (Throwable ignored) {
            }
            if (onTop) {
                layer.addItemFirst(cover, left, 78.0F, 110.0F, 148.0F);
            } else {
                layer.addItem(cover, left, 78.0F, 110.0F, 148.0F);
            }
            TextView titleView = new TextView(this);
            titleView.setText(comic.title);
            titleView.setTextColor(Color.rgb(51, 51, 51));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            titleView.setIncludeFontPadding(false);
            titleView.setMaxLines(1);
            TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
            titleView.setEllipsize(end);
            float titleX = left + 2.0F;
            if (onTop) {
                layer.addItemFirst(titleView, titleX, 228.0F, 106.0F, 20.0F);
            } else {
                layer.addItem(titleView, titleX, 228.0F, 106.0F, 20.0F);
            }
            TextView subtitle = new TextView(this);
            subtitle.setText(comic.author);
            subtitle.setTextColor(Color.rgb(153, 153, 153));
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            subtitle.setIncludeFontPadding(false);
            subtitle.setMaxLines(1);
            subtitle.setEllipsize(end);
            float subtitleX = left + 3.0F;
            if (onTop) {
                layer.addItemFirst(subtitle, subtitleX, 246.0F, 102.0F, 17.0F);
            } else {
                layer.addItem(subtitle, subtitleX, 246.0F, 102.0F, 17.0F);
            }
            if (editing) {
                View shade = new View(this);
                shade.setBackgroundColor(Color.argb(104, 0, 0, 0));
                if (onTop) {
                    layer.addItemFirst(shade, left, 78.0F, 110.0F, 148.0F);
                } else {
                    layer.addItem(shade, left, 78.0F, 110.0F, 148.0F);
                }
                boolean marked = unlockedIds.contains(comic.id);
                ImageView checkIcon = new ImageView(this);
                checkIcon.setScaleType(ImageView.ScaleType.FIT_XY);
                try {
                    InputStream stream = getAssets().open("");
                    try {
                        checkIcon.setImageBitmap(BitmapFactory.decodeStream(stream));
                    } catch (Throwable err) {
                        try {
                            throw err;
                        } finally {
                            CommonUtils.closeWithSuppressed(stream, err);
                        }
                    }
                    CommonUtils.closeWithSuppressed(stream, null);
                } catch (Throwable ignored) {
                }
                checkIcon.setAlpha(marked ? 1.0F : 0.35F);
                float iconX = left + 84.0F;
                if (onTop) {
                    layer.addItemFirst(checkIcon, iconX, 200.0F, 20.0F, 20.0F);
                } else {
                    layer.addItem(checkIcon, iconX, 200.0F, 20.0F, 20.0F);
                }
            }
            View touch = new View(this);
            touch.setBackgroundColor(Color.TRANSPARENT);
            touch.setOnClickListener(new ComicSelectListener(editing, this, comic));
            touch.setOnLongClickListener(new ComicLongPressListener(this, comic));
            if (onTop) {
                layer.addItemFirst(touch, left, 78.0F, 110.0F, 190.0F);
            } else {
                layer.addItem(touch, left, 78.0F, 110.0F, 190.0F);
            }
            position++;
        }
    }

    public final void addFeaturedRow(ScaledFrameLayout layer, List pool) {
        Pair[] cells = new Pair[4];
        Float left = 16.0F;
        Float upper = 441.0F;
        cells[0] = new Pair(left, upper);
        Float right = 195.0F;
        cells[1] = new Pair(right, upper);
        Float lower = 740.0F;
        cells[2] = new Pair(left, lower);
        cells[3] = new Pair(195.0F, 740.0F);
        List positions = CollectionsKt.listOf(cells);
        int position = 0;
        for (Object value : CollectionsKt.zip(CatalogPicker.defaultCards, pool)) {
            Pair entry = (Pair) value;
            CardRect rect = (CardRect) entry.getFirst();
            Comic comic = (Comic) entry.getSecond();
            Pair cell = (Pair) positions.get(position);
            float x = ((Number) cell.getFirst()).floatValue();
            float y = ((Number) cell.getSecond()).floatValue();
            ImageView cover = new ImageView(this);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                InputStream stream = getAssets().open(comic.coverAsset);
                try {
                    cover.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (Throwable err) {
                    try {
                        throw err;
                    } finally {
                        CommonUtils.closeWithSuppressed(stream, err);
                    }
                }
                CommonUtils.closeWithSuppressed(stream, null);
            } catch (Throwable ignored) {
            }
            layer.addItem(cover, x, y, rect.width, 239.0F);
            TextView name = new TextView(this);
            name.setText(comic.title);
            name.setTextColor(Color.rgb(51, 51, 51));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            name.setIncludeFontPadding(false);
            name.setMaxLines(1);
            TextUtils.TruncateAt end = TextUtils.TruncateAt.END;
            name.setEllipsize(end);
            float textX = x + 2.0F;
            layer.addItem(name, textX, y + 246.0F, 160.0F, 20.0F);
            TextView subtitle = new TextView(this);
            subtitle.setText(comic.author);
            subtitle.setTextColor(Color.rgb(153, 153, 153));
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            subtitle.setIncludeFontPadding(false);
            subtitle.setMaxLines(1);
            subtitle.setEllipsize(end);
            layer.addItem(subtitle, textX, y + 266.0F, 160.0F, 18.0F);
            addClickableArea(layer, new float[]{rect.x, rect.y, rect.width, rect.height}, new ChapterOpenAction(this, comic, 2));
            position++;
        }
    }

    public final void addIconImage(ScaledFrameLayout layer, String asset, float x, float y, float w, float h) {
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        try {
            InputStream stream = getAssets().open("ui/main/".concat(asset));
            try {
                image.setImageBitmap(BitmapFactory.decodeStream(stream));
            } catch (Throwable err) {
                try {
                    throw err;
                } finally {
                    CommonUtils.closeWithSuppressed(stream, err);
                }
            }
            CommonUtils.closeWithSuppressed(stream, null);
        } catch (Throwable ignored) {
        }
        layer.addItem(image, x, y, w, h);
    }

    public final void addGenericDecor(ScaledFrameLayout layer, int board, OnboardingBoardPlan plan) {
        int entryBoard = plan.entryBoard;
        if (board == entryBoard || board == plan.rewardBoard) {
            String asset = board == entryBoard ? "" : "";
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            try {
                InputStream stream = getAssets().open("ui/generic/".concat(asset));
                try {
                    image.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (Throwable err) {
                    try {
                        throw err;
                    } finally {
                        CommonUtils.closeWithSuppressed(stream, err);
                    }
                }
                CommonUtils.closeWithSuppressed(stream, null);
            } catch (Throwable ignored) {
            }
            layer.addItem(image, 16.0F, 102.0F, 344.0F, 571.0F);
        }
        View button = new View(this);
        GradientDrawable buttonBg = new GradientDrawable();
        buttonBg.setColors(new int[]{-427265, -241213});
        buttonBg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        button.setBackground(buttonBg);
        button.setTag(new ShapeStyle(34.0F, 0.0F, 0));
        layer.addItem(button, 57.0F, 575.0F, 262.0F, 68.0F);
        if (board == entryBoard) {
            TextView label = new TextView(this);
            label.setText("");
            label.setTextColor(Color.WHITE);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.maxFloat(18.0F, 1.0F) * getResources().getDisplayMetrics().density);
            label.setTypeface(Typeface.DEFAULT_BOLD);
            label.setGravity(Gravity.CENTER);
            label.setIncludeFontPadding(false);
            layer.addItem(label, 57.0F, 575.0F, 262.0F, 68.0F);
        }
    }

    public final void addBanner(ScaledFrameLayout layer, GuideAssetPlan guide, boolean bounce) {
        Object emptyList = CollectionsKt.emptyList();
        if (guide == null) {
            return;
        }
        ImageView banner = new ImageView(this);
        banner.setScaleType(ImageView.ScaleType.FIT_XY);
        boolean animated = guide.animated;
        String asset = guide.asset;
        if (animated) {
            // strip trailing '/' characters to get the frame folder
            char[] separators = {'/'};
            int index = asset.length() - 1;
            CharSequence folder;
            found: {
                if (index >= 0) {
                    while (true) {
                        int previous = index - 1;
                        char ch = asset.charAt(index);
                        int match = 0;
                        while (true) {
                            if (match >= 1) {
                                match = -1;
                                break;
                            }
                            if (ch == separators[match]) {
                                break;
                            }
                            match++;
                        }
                        if (match < 0) {
                            folder = asset.subSequence(0, index + 1);
                            break found;
                        }
                        if (previous < 0) {
                            break;
                        }
                        index = previous;
                    }
                }
                folder = "";
            }
            String directory = folder.toString();
            AnimationDrawable animation = new AnimationDrawable();
            Object frames;
            try {
                String[] names = getAssets().list(directory);
                if (names != null) {
                    ArrayList pngs = new ArrayList<>();
                    for (String name : names) {
                        if (StringsKt.endsWith(name, ".png", false)) {
                            pngs.add(name);
                        }
                    }
                    frames = CollectionsKt.sorted(pngs);
                } else {
                    frames = emptyList;
                }
            } catch (Throwable err) {
                frames = new Result.Failure(err);
            }
            for (String frameName : (List<String>) (List) (!(frames instanceof Result.Failure) ? frames : emptyList)) {
                try {
                    InputStream stream = getAssets().open(directory + "/" + frameName);
                    try {
                        animation.addFrame(new BitmapDrawable(banner.getResources(), BitmapFactory.decodeStream(stream)),
                                40);
                    } catch (Throwable err) {
                        try {
                            throw err;
                        } finally {
                            CommonUtils.closeWithSuppressed(stream, err);
                        }
                    }
                    CommonUtils.closeWithSuppressed(stream, null);
                } catch (Throwable ignored) {
                }
            }
            if (animation.getNumberOfFrames() > 0) {
                animation.setOneShot(false);
                banner.setImageDrawable(animation);
                banner.addOnAttachStateChangeListener(new AnimationStarter(animation, 0));
            } else {
                try {
                    InputStream stream = getAssets().open(asset);
                    try {
                        banner.setImageBitmap(BitmapFactory.decodeStream(stream));
                    } catch (Throwable err) {
                        try {
                            throw err;
                        } finally {
                            CommonUtils.closeWithSuppressed(stream, err);
                        }
                    }
                    CommonUtils.closeWithSuppressed(stream, null);
                } catch (Throwable ignored) {
                }
            }
        } else {
            try {
                InputStream stream = getAssets().open(asset);
                try {
                    banner.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (Throwable err) {
                    try {
                        throw err;
                    } finally {
                        CommonUtils.closeWithSuppressed(stream, err);
                    }
                }
                CommonUtils.closeWithSuppressed(stream, null);
            } catch (Throwable ignored) {
            }
        }
        RectDp frame = guide.frame;
        float width = frame.width;
        float bannerY = frame.y;
        // the 39x42 finger follows the next pending CMP step
        if (width == 39.0F && frame.height == 42.0F) {
            int step = AdHelper.resolveAdStatus(this, false) + 1;
            if (step > 3) {
                step = 3;
            }
            Iterator iterator = CmpSteps.steps.iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (((CmpStepAction) match).step != step);
            CmpStepAction matchedStep = (CmpStepAction) match;
            if (matchedStep != null) {
                bannerY = matchedStep.y + 25.0F;
            }
        }
        layer.addItem(banner, frame.x, bannerY, frame.width, frame.height);
        banner.bringToFront();
        banner.post(new RunnableDispatcher(banner, 5));
        if (!animated && bounce) {
            ArrayList animators = this.activeAnimators;
            ObjectAnimator walk = ObjectAnimator.ofFloat(banner, View.TRANSLATION_Y, new float[]{0.0F, -(float) dpToPx(8)});
            walk.setDuration(380L);
            walk.setRepeatCount(ValueAnimator.INFINITE);
            walk.setRepeatMode(2);
            walk.setInterpolator(new AccelerateDecelerateInterpolator());
            walk.start();
            animators.add(walk);
        }
    }

    public final void addGenderGrid(ScaledFrameLayout layer, Gender gender) {
        ArrayList matching = new ArrayList<>();
        for (Object item : getCatalog()) {
            if (((Comic) item).channel == gender) {
                matching.add(item);
            }
        }
        if (matching.isEmpty()) {
            return;
        }
        List frames = CollectionsKt.listOf(new ComicTapArea[]{new ComicTapArea(16.0F, 496.0F, 110.0F, 190.0F, 148.0F),
                new ComicTapArea(132.0F, 496.0F, 110.0F, 190.0F, 148.0F), new ComicTapArea(249.0F, 496.0F, 110.0F, 190.0F, 148.0F),
                new ComicTapArea(16.0F, 697.0F, 110.0F, 190.0F, 148.0F), new ComicTapArea(132.0F, 697.0F, 110.0F, 190.0F, 148.0F),
                new ComicTapArea(249.0F, 697.0F, 110.0F, 190.0F, 148.0F), new ComicTapArea(16.0F, 948.0F, 110.0F, 190.0F, 148.0F),
                new ComicTapArea(132.0F, 948.0F, 110.0F, 190.0F, 148.0F), new ComicTapArea(249.0F, 948.0F, 110.0F, 190.0F, 148.0F),
                new ComicTapArea(16.0F, 1149.0F, 110.0F, 190.0F, 148.0F), new ComicTapArea(132.0F, 1149.0F, 110.0F, 190.0F, 148.0F),
                new ComicTapArea(249.0F, 1149.0F, 110.0F, 190.0F, 148.0F)});
        int split = frames.size() / 2;
        int half = matching.size() / 2;
        int shift = half < 1 ? 1 : half;
        int position = 0;
        for (Object value : frames) {
            ComicTapArea area = (ComicTapArea) value;
            int pick = position;
            // the second half of the grid starts further into the list
            if (pick >= split) {
                pick = (pick - split + shift) % matching.size();
            }
            Comic comic = (Comic) matching.get(pick % matching.size());
            ImageView cover = new ImageView(this);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                InputStream stream = getAssets().open(comic.coverAsset);
                try {
                    cover.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (Throwable err) {
                    try {
                        throw err;
                    } finally {
                        CommonUtils.closeWithSuppressed(stream, err);
                    }
                }
                CommonUtils.closeWithSuppressed(stream, null);
            } catch (Throwable ignored) {
            }
            layer.addItem(cover, area.x, area.y, area.width, area.coverHeight);
            float titleY = area.y + area.coverHeight + 2.0F;
            addComicTitle(layer, comic, area.x, titleY, area.width);
            addComicLabels(layer, area, comic);
            position++;
        }
    }

    @Override
    public final void onBackPressed() {
        View overlay = unlockOverlay;
        if (overlay != null) {
            rootLayout.removeView(overlay);
            unlockOverlay = null;
            return;
        }
        Lazy guideLazy = this.overlayController;
        boolean shown = ((GuideController) guideLazy.getValue()).shown;
        if (shown) {
            GuideController guide = (GuideController) guideLazy.getValue();
            FrameLayout guideOverlay = guide.hostLayout;
            if (guideOverlay != null) {
                guide.host.removeView(guideOverlay);
            }
            guide.hostLayout = null;
            guide.shown = false;
            guide.onSkip.invoke();
            return;
        }
        FlowState flow = getStateStore().getState();
        if (flow.stage != Stage.MAIN) {
            moveTaskToBack(true);
            return;
        }
        int childCount = rootLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (Objects.equals(rootLayout.getChildAt(i).getTag(), "main_root")) {
                super.onBackPressed();
                return;
            }
        }
        showMainScreenDefault();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        if (CommonUtils.hasValidSignature(this)) {
            finishAndRemoveTask();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setBackgroundColor(Color.WHITE);
        this.rootLayout = container;
        setContentView(container);
        try {
            startService(new Intent(this, TaskRemovedListenerService.class));
        } catch (Throwable ignored) {
        }
        if (AdHelper.prefs == null) {
            AdHelper.prefs = getApplicationContext().getSharedPreferences("", Context.MODE_PRIVATE);
        }
        try {
            long lastUpdateTime = getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime;
            if (getPrefsStore().prefs.getLong("last_update_time", 0L) != lastUpdateTime) {
                FlowStore prefs = getPrefsStore();
                prefs.cached = null;
                prefs.prefs.edit().clear().apply();
                FlowStore store = getStateStore().store;
                store.cached = null;
                store.prefs.edit().clear().apply();
                store.loadState();
                getPrefsStore().prefs.edit().putLong("last_update_time", lastUpdateTime).apply();
            }
        } catch (Throwable ignored) {
        }
        if (!AdHelper.initialized) {
            AdHelper.initialized = true;
            SharedPreferences prefs = AdHelper.prefs;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("cpm_completed", false);
            editor.putBoolean("active", false);
            editor.putInt("reward_count", 0);
            editor.putBoolean("install_tried", false);
            editor.putLong("experience_started_at", 0L);
            editor.putBoolean("ad_valid", false);
            editor.putLong("conversion_clicked_at", 0L);
            editor.putString("advertised_pkg", null);
            editor.apply();
            AdHelper.excludedPkgs = SetsKt.emptySet();
        }
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("generic2_prefs", Context.MODE_PRIVATE);
            int stored = claimCount = sharedPreferences.getInt("claim_count", 63225);
            IntRange range = new IntRange(10, 50);
            kotlin.random.Random random = kotlin.random.Random.Default;
            int delta;
            try {
                delta = CommonUtils.randomIntIn(random, range);
            } catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }
            if ((claimCount = stored + delta) > 999999) {
                claimCount = 999999;
            }
            sharedPreferences.edit().putInt("claim_count", claimCount).apply();
        } catch (Throwable ignored) {
        }
        AdController.rewardLoader.preloadRewardVideo(this);
        AdLayoutLoader lock = AdController.interstitialLoader;
        String placementId = VestConfigLoader.instance.getInterstitialId(this, AesDecryptor.decrypt(""));
        if (!AdController.interstitialHostLoading && !StringsKt.isBlank(placementId)) {
            synchronized (lock) {
                if (!AdController.interstitialHostLoading) {
                    AdController.interstitialHostLoading = true;
                    Object result;
                    try {
                        ATInterstitialAutoAd.init(this, new String[]{placementId}, new AdLayoutLoader());
                        result = Log.i("ManhuaAds", "Interstitial preload requested");
                    } catch (Throwable err) {
                        result = new Result.Failure(err);
                    }
                    if (result instanceof Result.Failure) {
                        AdController.interstitialHostLoading = false;
                    }
                }
            }
        }
        ActivityTask openMain = new ActivityTask(21, this);
        Handler handler = this.mainHandler;
        handler.removeCallbacksAndMessages(null);
        rootLayout.removeAllViews();
        ImageView background = new ImageView(this);
        ImageView.ScaleType fitXy = ImageView.ScaleType.FIT_XY;
        background.setScaleType(fitXy);
        background.setBackgroundColor(Color.WHITE);
        rootLayout.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView logo = new ImageView(this);
        logo.setScaleType(fitXy);
        try {
            InputStream stream = getAssets().open("");
            try {
                logo.setImageBitmap(BitmapFactory.decodeStream(stream));
            } catch (Throwable err) {
                try {
                    throw err;
                } finally {
                    CommonUtils.closeWithSuppressed(stream, err);
                }
            }
            CommonUtils.closeWithSuppressed(stream, null);
        } catch (Throwable ignored) {
        }
        rootLayout.addView(logo, buildCenteredParams(155.0F, 113.0F, 113.0F));
        TextView brand = new TextView(this);
        SiteInfo siteInfo = VestConfigLoader.instance.getConfig(this);
        String appName;
        if (siteInfo != null) {
            appName = siteInfo.appName;
            if (appName != null) {
                if (StringsKt.isBlank(appName)) {
                    appName = null;
                }
                if (appName == null) {
                    appName = "EhViewer";
                }
            } else {
                appName = "EhViewer";
            }
        } else {
            appName = "EhViewer";
        }
        brand.setText(appName);
        brand.setTextColor(-13421773);
        brand.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0F);
        brand.setGravity(Gravity.CENTER);
        brand.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        rootLayout.addView(brand, buildCenteredParams(292.0F, 134.0F, 42.0F));
        TextView slogan = new TextView(this);
        slogan.setText("Explore freely, embrace your individuality, and let your reading be defined by you");
        slogan.setTextColor(-13421773);
        slogan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        slogan.setGravity(Gravity.CENTER);
        rootLayout.addView(slogan, buildCenteredParams(384.0F, 290.0F, 66.0F));
        TextView status = new TextView(this);
        status.setText("Initializing\u2026");
        status.setTextColor(-13421773);
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        status.setGravity(Gravity.CENTER);
        rootLayout.addView(status, buildCenteredParams(608.0F, 93.0F, 22.0F));
        handler.postDelayed(new DispatchRunnable(2, this, background, openMain), splashDelayMs);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FlowStore store = getPrefsStore();
        long now = System.currentTimeMillis();
        store.prefs.edit().putLong("last_seen_at", now).apply();
        SharedPreferences prefs = AdHelper.prefs;
        if (!prefs.getBoolean("active", false)) {
            return;
        }
        FlowState flow = getStateStore().getState();
        if (flow.stage != Stage.CMP) {
            AdHelper.resetState();
            return;
        }
        if (AdHelper.resolveAdStatus(this, false) >= 3) {
            getStateStore().advanceFromCmp();
            AdHelper.resetState();
            showRewardScreen();
        } else {
            mainHandler.postDelayed(new MainTask(0, this), 300L);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        FlowStore store = getPrefsStore();
        long now = System.currentTimeMillis();
        store.prefs.edit().putLong("last_backgrounded_at", now).apply();
    }

    public final void addClickableArea(ScaledFrameLayout layer, float[] frame, Function0 action) {
        addTapArea(layer, frame, new ActivityAction(this, action, 1));
    }

    public final void addRankBadge(ScaledFrameLayout layer, float x, float y, float w, float h, int rank) {
        String asset;
        if (rank != 0) {
            if (rank != 1) {
                if (rank != 2) {
                    return;
                }
                asset = "";
            } else {
                asset = "";
            }
        } else {
            asset = "";
        }
        ImageView badge = new ImageView(this);
        badge.setScaleType(ImageView.ScaleType.FIT_XY);
        try {
            InputStream stream = getAssets().open(asset);
            try {
                badge.setImageBitmap(BitmapFactory.decodeStream(stream));
            } catch (Throwable err) {
                try {
                    throw err;
                } finally {
                    CommonUtils.closeWithSuppressed(stream, err);
                }
            }
            CommonUtils.closeWithSuppressed(stream, null);
        } catch (Throwable ignored) {
        }
        layer.addItem(badge, x, y, w, h);
    }

    public final void addTabDecorations(ScaledFrameLayout layer, int tab) {
        if (tab == 1) {
            addClickableArea(layer, new float[]{0.0F, 20.0F, 50.0F, 48.0F}, new ActivityTask(2, this));
            for (CategoryFilter filter : (List<CategoryFilter>) CategoryFilters.filters) {
                addClickableArea(layer, new float[]{filter.x - 6.0F, filter.y - 8.0F, filter.width + 12.0F, 28.0F}, new ActivityAction(this, filter, 3));
            }
        }
        if (tab == 3) {
            addClickableArea(layer, new float[]{55.0F, 210.0F, 70.0F, 42.0F}, new ActivityTask(3, this));
            addClickableArea(layer, new float[]{160.0F, 210.0F, 70.0F, 42.0F}, new ActivityTask(4, this));
            addClickableArea(layer, new float[]{265.0F, 210.0F, 80.0F, 42.0F}, new ActivityTask(5, this));
        }
    }

    public final void maybeShowCpmRewardAd(SetupStep callback, boolean rewarded) {
        if (!adRequested) {
            FlowState state = getStateStore().getState();
            if (state.stage == Stage.CMP) {
                adRequested = true;
                ActivityTask onClose = new ActivityTask(6, this);
                ResultHandler onReward = new ResultHandler(this, rewarded, callback);
                ComicLoaderTask onFailure = new ComicLoaderTask(callback, 2);
                adController.showRewardAd(this, onClose, onReward, onFailure);
            }
        }
    }

    public final void maybeShowIntro() {
        Objects.toString(getStateStore().getState().stage);
        if (!adRequested) {
            FlowState state = getStateStore().getState();
            Stage intro = Stage.INTRO;
            if (state.stage == intro) {
                adRequested = true;
                FlowStore store = getStateStore().store;
                FlowState saved = store.loadState();
                if (saved.stage == intro) {
                    store.saveState(FlowState.copy(saved, Stage.FIRST_AD, 0, 14));
                }
                ActivityTask onShow = new ActivityTask(7, this);
                ActivityTask onDone = new ActivityTask(8, this);
                NoOpAction noOp = NoOpAction.INSTANCE;
                adController.showRewardAd(this, onShow, onDone, noOp);
            }
        }
    }

    public final ImageView loadImageView(String asset) throws IOException {
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        InputStream stream = getAssets().open(asset);
        try {
            image.setImageBitmap(BitmapFactory.decodeStream(stream));
        } catch (Throwable err) {
            try {
                throw err;
            } finally {
                CommonUtils.closeWithSuppressed(stream, err);
            }
        }
        CommonUtils.closeWithSuppressed(stream, null);
        return image;
    }

    // Seed for the category shuffle, derived from the selected filter values.
    public final int computeCategoryHash() {
        Collection entries = selectedFilters.entrySet();
        EntryComparator comparator = new EntryComparator(0);
        int size = entries.size();
        int hash = 0;
        List sorted;
        if (size <= 1) {
            sorted = CollectionsKt.toList(entries);
        } else {
            Object[] array = entries.toArray(new Object[0]);
            if (array.length > 1) {
                Arrays.sort(array, comparator);
            }
            sorted = ArraysKt.asList(array);
        }
        for (Map.Entry entry : (List<Map.Entry>) sorted) {
            hash = ((Number) entry.getValue()).intValue() + hash * 10 + 1;
        }
        return hash;
    }

    public final ScaledFrameLayout buildPreviewLayer(String channel, OnboardingBoardPlan plan, int board) {
        try {
            boolean isDefaultChannel = channel.equals("");
            int rewardBoard = plan.rewardBoard;
            int entryBoard = plan.entryBoard;
            List backgrounds = plan.backgroundCarouselAssets;
            if (isDefaultChannel && !backgrounds.isEmpty()) {
                if (backgrounds.size() >= 2) {
                    FrameLayout carousel = new FrameLayout(this);
                    ImageView current = loadImageView((String) backgrounds.get(0));
                    ImageView next = loadImageView((String) backgrounds.get(1));
                    carousel.addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    carousel.addView(next, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    rootLayout.addView(carousel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    rootLayout.post(new DispatchRunnable(3, this, current, next));
                }
                boolean highlight = board == entryBoard || board == rewardBoard;
                return AdLayoutLoader.createArtboardView(this, "design/" + channel + "_layers.json", board, "".concat(channel), new HighlightLayerFilter(highlight, plan), null,
                        "ui_preview/" + channel + "/board_" + board + ".png", null, 0.0F, false, null, false, 32672);
            }
            if (!backgrounds.isEmpty()) {
                String background;
                if (board != rewardBoard || (background = plan.rewardBackgroundAsset) == null) {
                    background = (String) backgrounds.get(0);
                }
                ImageView underlay = new ImageView(this);
                underlay.setScaleType(ImageView.ScaleType.FIT_XY);
                try {
                    InputStream stream = getAssets().open(background);
                    try {
                        underlay.setImageBitmap(BitmapFactory.decodeStream(stream));
                    } catch (Throwable err) {
                        try {
                            throw err;
                        } finally {
                            CommonUtils.closeWithSuppressed(stream, err);
                        }
                    }
                    CommonUtils.closeWithSuppressed(stream, null);
                } catch (Throwable ignored) {
                }
                rootLayout.addView(underlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (channel.equals("manwa")) {
                    View dim = new View(this);
                    dim.setBackgroundColor(-1090519040);
                    rootLayout.addView(dim, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (!channel.equals("manwa") && !channel.equals("generic")) {
                    View dim = new View(this);
                    dim.setBackgroundColor(-1509949440);
                    rootLayout.addView(dim, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                String previewPath = channel.equals("manwa") ? null : "ui_preview/" + channel + "/board_" + board + ".png";
                ScaledFrameLayout layer = AdLayoutLoader.createArtboardView(this, "design/" + channel + "_layers.json", board, "".concat(channel), new ChannelLayerFilter(this, channel, plan),
                        new TextTransformer(channel, this, 0), previewPath, new TextTransformer(this, channel), 0.0F, false, null, false, 32384);
                if (channel.equals("manwa") && board == entryBoard) {
                    ImageView logo = new ImageView(this);
                    logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    try {
                        InputStream stream = getAssets().open("");
                        try {
                            logo.setImageBitmap(BitmapFactory.decodeStream(stream));
                        } catch (Throwable err) {
                            try {
                                throw err;
                            } finally {
                                CommonUtils.closeWithSuppressed(stream, err);
                            }
                        }
                        CommonUtils.closeWithSuppressed(stream, null);
                    } catch (Throwable ignored) {
                    }
                    layer.addItem(logo, 77.0F, 110.0F, 222.0F, 86.0F);
                }
                if (channel.equals("manwa")) {
                    SiteInfo info = VestConfigLoader.instance.getConfig(this);
                    String brandText;
                    if (info != null) {
                        brandText = info.brand;
                        if (brandText != null) {
                            if (StringsKt.isBlank(brandText)) {
                                brandText = null;
                            }
                            if (brandText == null) {
                                brandText = "";
                            }
                        } else {
                            brandText = "";
                        }
                    } else {
                        brandText = "";
                    }
                    TextView brandView = new TextView(this);
                    brandView.setText("" + brandText
                            + "\u6f2b\u753b\u53d1\u5e03\u9875\n\u6f2b\u753b\u5185\u5bb9\u5b9e\u65f6\u66f4\u65b0\u4e0d\u6015\u8ff7\u8def");
                    brandView.setTextColor(Color.WHITE);
                    brandView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                    brandView.setGravity(Gravity.CENTER);
                    brandView.setLineSpacing(0.0F, 1.375F);
                    brandView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    layer.addItem(brandView, 92.0F, 223.0F, 192.0F, 50.0F);
                }
                if (channel.equals("generic")) {
                    View veil = new View(this);
                    veil.setBackgroundColor(-1291845633);
                    layer.addItemFirst(veil, 0.0F, 0.0F, 375.0F, 811.0F);
                    addGenericDecor(layer, board, plan);
                }
                return layer;
            }
            Ref.FloatRef logoX = new Ref.FloatRef();
            logoX.element = 91.0F;
            boolean extended = channel.equals("generic2") && board != entryBoard;
            String design = "design/" + channel + "_layers.json";
            String styleKey = "".concat(channel);
            String previewPath;
            if (channel.equals("generic")) {
                previewPath = "ui_preview/" + channel + "/board_" + board + "";
            } else if (channel.equals("generic2")) {
                previewPath = null;
            } else {
                previewPath = "ui_preview/" + channel + "/board_" + board + ".png";
            }
            float extraHeight = extended ? computeExtraHeight() + 811.0F : 0.0F;
            ScaledFrameLayout layer = AdLayoutLoader.createArtboardView(this, design, board, styleKey, new LayerExportFilter(this, channel, plan, board), new TextTransformer(channel, this, 2), previewPath,
                    new HeaderLayoutCallback(extended, this, channel, logoX), extraHeight, extended, ScrollEvent.EXTENDED_BOARD, extended, 3200);
            if (channel.equals("generic2") && board == plan.secondEntryBoard) {
                float fullHeight = computeExtraHeight() + 811.0F;
                ImageView taskBackground = new ImageView(this);
                ImageView.ScaleType fitXy = ImageView.ScaleType.FIT_XY;
                taskBackground.setScaleType(fitXy);
                taskBackground.setAlpha(1.0F);
                InputStream stream = getAssets().open("ui/cmp/cpm_task_background.jpg");
                try {
                    taskBackground.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (Throwable err) {
                    try {
                        throw err;
                    } finally {
                        CommonUtils.closeWithSuppressed(stream, err);
                    }
                }
                CommonUtils.closeWithSuppressed(stream, null);
                layer.addItemAt(taskBackground, 0.0F, 0.0F, 375.0F, fullHeight, 0);
                ImageView taskOverlay = new ImageView(this);
                taskOverlay.setScaleType(fitXy);
                taskOverlay.setAlpha(1.0F);
                InputStream overlayStream = getAssets().open("");
                try {
                    taskOverlay.setImageBitmap(BitmapFactory.decodeStream(overlayStream));
                } catch (Throwable err) {
                    try {
                        throw err;
                    } finally {
                        CommonUtils.closeWithSuppressed(overlayStream, err);
                    }
                }
                CommonUtils.closeWithSuppressed(overlayStream, null);
                layer.addItemAt(taskOverlay, 0.0F, 0.0F, 375.0F, fullHeight, 1);
                View footer = new View(this);
                footer.setBackgroundColor(-1743485);
                layer.addItemAt(footer, 0.0F, 707.0F, 375.0F, CommonUtils.maxFloat(fullHeight - 707.0F, 140.0F), 2);
            }
            if (channel.equals("generic")) {
                ImageView hero = new ImageView(this);
                hero.setScaleType(ImageView.ScaleType.FIT_CENTER);
                try {
                    InputStream stream = getAssets().open("");
                    try {
                        hero.setImageBitmap(BitmapFactory.decodeStream(stream));
                    } catch (Throwable err) {
                        try {
                            throw err;
                        } finally {
                            CommonUtils.closeWithSuppressed(stream, err);
                        }
                    }
                    CommonUtils.closeWithSuppressed(stream, null);
                } catch (Throwable ignored) {
                }
                layer.addItemFirst(hero, 104.0F, 249.0F, 330.0F, 480.0F);
                hero.setPivotX(165.0F);
                hero.setPivotY(240.0F);
                ObjectAnimator breathe = ObjectAnimator.ofPropertyValuesHolder(hero,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 1.04F, 1.0F),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 1.04F, 1.0F));
                breathe.setDuration(2400L);
                breathe.setRepeatCount(ValueAnimator.INFINITE);
                breathe.setInterpolator(new AccelerateDecelerateInterpolator());
                breathe.start();
                activeAnimators.add(breathe);
                ImageView bottomStrip = new ImageView(this);
                bottomStrip.setScaleType(ImageView.ScaleType.FIT_XY);
                try {
                    InputStream stream = getAssets().open("");
                    try {
                        bottomStrip.setImageBitmap(BitmapFactory.decodeStream(stream));
                    } catch (Throwable err) {
                        try {
                            throw err;
                        } finally {
                            CommonUtils.closeWithSuppressed(stream, err);
                        }
                    }
                    CommonUtils.closeWithSuppressed(stream, null);
                } catch (Throwable ignored) {
                }
                layer.addItemFirst(bottomStrip, 0.0F, 729.0F, 375.0F, 108.8F);
                ImageView backdrop = new ImageView(this);
                backdrop.setScaleType(ImageView.ScaleType.FIT_XY);
                try {
                    InputStream stream = getAssets().open("");
                    try {
                        backdrop.setImageBitmap(BitmapFactory.decodeStream(stream));
                    } catch (Throwable err) {
                        try {
                            throw err;
                        } finally {
                            CommonUtils.closeWithSuppressed(stream, err);
                        }
                    }
                    CommonUtils.closeWithSuppressed(stream, null);
                } catch (Throwable ignored) {
                }
                layer.addItemFirst(backdrop, 0.0F, -4.0F, 375.0F, 815.0F);
            }
            layer.setBackgroundColor(-16777216);
            if (channel.equals("generic")) {
                addGenericDecor(layer, board, plan);
            }
            if (channel.equals("generic2") && board == rewardBoard) {
                float fullHeight = computeExtraHeight() + 811.0F;
                int[] pageColors = FingerAnimation.blueGradient;
                GradientDrawable.Orientation topBottom = GradientDrawable.Orientation.TOP_BOTTOM;
                layer.setBackground(new GradientDrawable(topBottom, pageColors));
                ImageView header = new ImageView(this);
                ImageView.ScaleType fitXy = ImageView.ScaleType.FIT_XY;
                header.setScaleType(fitXy);
                header.setAlpha(1.0F);
                InputStream stream = getAssets().open("");
                try {
                    header.setImageBitmap(BitmapFactory.decodeStream(stream));
                } catch (Throwable err) {
                    try {
                        throw err;
                    } finally {
                        CommonUtils.closeWithSuppressed(stream, err);
                    }
                }
                CommonUtils.closeWithSuppressed(stream, null);
                layer.addItemAt(header, 0.0F, 0.0F, 375.0F, fullHeight, 0);
                View topGlow = new View(this);
                topGlow.setBackground(new GradientDrawable(topBottom, pageColors));
                layer.addItemAt(topGlow, 0.0F, 0.0F, 375.0F, fullHeight, 1);
                View panel = new View(this);
                panel.setBackground(new GradientDrawable(topBottom, FingerAnimation.redGradient));
                layer.addItemAt(panel, 32.0F, 124.0F, 311.0F, 614.0F, 2);
                addScaledImage(layer, "", 32.0F, 124.0F, 311.0F, 319.0F, fitXy);
                ActivityTask toPx = new ActivityTask(13, this);
                GradientDrawable shell = new GradientDrawable();
                shell.setShape(0);
                shell.setCornerRadius(((Number) toPx.invoke(Float.valueOf(25.0F))).intValue());
                shell.setColor(-9570305);
                GradientDrawable rim = new GradientDrawable();
                rim.setShape(0);
                rim.setCornerRadius(((Number) toPx.invoke(Float.valueOf(23.5F))).intValue());
                rim.setColor(Color.WHITE);
                GradientDrawable face = new GradientDrawable();
                face.setShape(0);
                face.setCornerRadius(((Number) toPx.invoke(Float.valueOf(22.0F))).intValue());
                face.setColors(new int[]{-25656, -41826});
                face.setOrientation(topBottom);
                LayerDrawable buttonBg = new LayerDrawable(new GradientDrawable[]{shell, rim, face});
                buttonBg.setLayerInset(1, ((Number) toPx.invoke(Float.valueOf(2.0F))).intValue(),
                        ((Number) toPx.invoke(Float.valueOf(2.0F))).intValue(),
                        ((Number) toPx.invoke(Float.valueOf(2.0F))).intValue(),
                        ((Number) toPx.invoke(Float.valueOf(2.0F))).intValue());
                buttonBg.setLayerInset(2, ((Number) toPx.invoke(Float.valueOf(3.5F))).intValue(),
                        ((Number) toPx.invoke(Float.valueOf(3.5F))).intValue(),
                        ((Number) toPx.invoke(Float.valueOf(3.5F))).intValue(),
                        ((Number) toPx.invoke(Float.valueOf(3.5F))).intValue());
                FrameLayout button = new FrameLayout(this);
                button.setTag("generic2_membership_button");
                button.setClipChildren(false);
                button.setClipToPadding(false);
                View ring = new View(this);
                ring.setBackground(buttonBg);
                button.addView(ring, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layer.addItem(button, 94.5F, 626.0F, 186.0F, 50.0F);
                TextView claimed = new TextView(this);
                claimed.setText("" + CommonUtils.coerceInInt(claimCount, 0, 999999)
                        + "\u4eba\u514d\u8d39\u9886\u53d6 \u2014\u2014");
                claimed.setTag("fixsp");
                claimed.setTextColor(-1711276033);
                claimed.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.maxFloat(12.0F, 1.0F) * getResources().getDisplayMetrics().density);
                claimed.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                claimed.setGravity(Gravity.CENTER);
                claimed.setIncludeFontPadding(false);
                claimed.setMaxLines(1);
                claimed.setHorizontallyScrolling(false);
                layer.addItem(claimed, 0.0F, 691.0F, 375.0F, 17.0F);
            }
            if (channel.equals("generic") && (board == entryBoard || board == rewardBoard)) {
                ImageView badge = new ImageView(this);
                badge.setScaleType(ImageView.ScaleType.FIT_CENTER);
                try {
                    InputStream stream = getAssets().open("");
                    try {
                        badge.setImageBitmap(BitmapFactory.decodeStream(stream));
                    } catch (Throwable err) {
                        try {
                            throw err;
                        } finally {
                            CommonUtils.closeWithSuppressed(stream, err);
                        }
                    }
                    CommonUtils.closeWithSuppressed(stream, null);
                } catch (Throwable ignored) {
                }
                layer.addItem(badge, logoX.element, 40.0F, 38.0F, 38.0F);
            }
            return layer;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    // Height in dp beyond the 811dp design board on tall screens.
    public final float computeExtraHeight() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        return CommonUtils.maxFloat((widthPixels > 0 && heightPixels > 0
                ? Math.max(811.0F, heightPixels / (widthPixels / CommonUtils.maxFloat(375.0F, 1.0F))) : 811.0F) - 811.0F, 0.0F);
    }

    @Override
    public final void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        clearPendingWork();
        removeOverlay();
        adManager.dismiss();
        super.onDestroy();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
