/*
 * Runs one of eight deferred actions on an Activity, chosen by kind, and returns Unit. Each kind
 * needs a matching Activity subclass and payload type, because both are cast inside invoke.
 * DetailActivity and ReaderActivity kinds open or load a chapter and keep the drawer or
 * chapterFlow in step. MainActivity kinds either run a search or filter change, select a whole
 * list for editing, or remove an overlay and start a reward ad. A kind paired with the wrong
 * activity or payload fails with ClassCastException only when invoke runs.
 */
package app.handlers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milalor.reader.DetailActivity;
import com.milalor.reader.MainActivity;
import com.milalor.reader.ReaderActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.comic.ui.CategoryFilter;
import app.comic.ui.KeywordSlot;
import app.comic.ui.ListState;
import app.comic.ui.ReaderState;
import app.comic.ui.ScaledFrameLayout;
import app.comic.ui.ShowInterstitialThenLoad;
import app.comic.Comic;
import app.comic.ComicChapter;
import ads.session.NoOpAction;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityAction extends Lambda implements Function0 {
    /**
     * Picks the branch in invoke and fixes the expected types; for example, kind 3 needs a
     * MainActivity and a CategoryFilter payload.
     */
    private final int kind;
    private final Activity activity;
    /**
     * Left untyped and cast per kind, so a wrong payload type is not caught at construction.
     */
    private final Object payload;

    public ActivityAction(Activity activity, Object payload, int kind) {
        // Arity 0 to match Function0.
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                int number = ((ComicChapter) payload).number;
                DetailActivity detail = (DetailActivity) activity;
                // Passes false; DispatchClickListener passes true when it opens a non-VIP chapter
                // directly, and routes VIP chapters to this branch instead.
                detail.openChapter(number, false);
                View panel = detail.drawerPanel;
                // drawerPanel is a late-initialized property, so reading it before it is set
                // throws instead of skipping the hide.
                if (panel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerPanel");
                    throw null;
                }
                panel.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            case 1: {
                ((MainActivity) activity).runWithInterstitial((Function0) payload);
                return Unit.INSTANCE;
            }
            case 2: {
                MainActivity main = (MainActivity) activity;
                boolean searching = main.searchUnlocked.enabled;
                KeywordSlot slot = (KeywordSlot) payload;
                // While search is already active the keyword runs at once; otherwise it is parked
                // in searchQuery until the search view opens.
                if (searching) {
                    TextView field = main.searchInput;
                    // searchInput may be unset, in which case only the results are shown and the
                    // field text is left alone.
                    if (field != null) {
                        field.setText(slot.keyword);
                    }
                    main.showSearchResults(slot.keyword);
                } else {
                    main.searchQuery = slot.keyword;
                    main.showUnlockPrompt();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                MainActivity main = (MainActivity) activity;
                Map current = main.selectedFilters;
                CategoryFilter filter = (CategoryFilter) payload;
                // Builds a new map rather than changing selectedFilters in place. put replaces an
                // earlier column for the same row and keeps that row's position; for example,
                // {A→2} with filter (A,5) becomes {A→5}.
                Map map = new LinkedHashMap<>(current);
                map.put(filter.row, filter.column);
                main.selectedFilters = map;
                // The hash is computed only after the new map has been assigned.
                main.showCategoryScreen(main.computeCategoryHash());
                return Unit.INSTANCE;
            }
            case 4: {
                MainActivity main = (MainActivity) activity;
                // Clearing first makes the selection exactly the payload's comics, so an empty
                // payload leaves nothing selected.
                main.unlockedIds.clear();
                AbstractCollection collection = main.unlockedIds;
                Iterable comics = (Iterable) payload;
                // The capacity is the payload's size when it is a Collection, otherwise 10.
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(comics, 10));
                for (Comic comic : (Iterable<Comic>) comics) {
                    ids.add(comic.id);
                }
                collection.addAll(ids);
                // Redraws the favorites list in editing state so the new selection shows.
                MainActivity.showFavoritesScreen(main, ListState.EDITING, 0, 0, 6);
                return Unit.INSTANCE;
            }
            case 5: {
                MainActivity main = (MainActivity) activity;
                ViewGroup root = main.rootLayout;
                if (root == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("root");
                    throw null;
                }
                // The payload is the overlay view itself. It is detached and unlockOverlay is
                // cleared before the reward ad starts.
                root.removeView((ScaledFrameLayout) payload);
                main.unlockOverlay = null;
                // Two MainActivityTask callbacks (kinds 5 and 6) and a no-op action are handed to
                // showRewardAd, which decides when each one runs.
                MainActivityTask first = new MainActivityTask(5, main);
                MainActivityTask second = new MainActivityTask(6, main);
                NoOpAction noOp = NoOpAction.INSTANCE;
                main.adController.showRewardAd(main, first, second, noOp);
                return Unit.INSTANCE;
            }
            case 6: {
                ReaderActivity reader = (ReaderActivity) activity;
                // Loads only while the reader is alive. If the reader is finishing or destroyed,
                // or if loadChapter returns false, control falls through so that only completed is
                // reset.
                if (!reader.isFinishing() && !reader.isDestroyed()) {
                    ShowInterstitialThenLoad result = (ShowInterstitialThenLoad) payload;
                    if (reader.loadChapter(result.chapterNumber)) {
                        // Sets the chapter only on success and mirrors it into chapterFlow; for
                        // example, chapterNumber 7 leaves both at 7.
                        int index = reader.currentChapter = result.chapterNumber;
                        ReaderState flow = reader.chapterFlow;
                        if (flow == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("chapterFlow");
                            throw null;
                        }
                        flow.currentChapter = index;
                        flow.completed = false;
                        return Unit.INSTANCE;
                    }
                }
                // On this path chapterFlow.currentChapter keeps its previous value.
                ReaderState flow = reader.chapterFlow;
                if (flow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chapterFlow");
                    throw null;
                }
                flow.completed = false;
                return Unit.INSTANCE;
            }
            default: {
                // Every kind other than 0–6 lands here, so the payload must be a ComicChapter and
                // the activity a ReaderActivity.
                ComicChapter chapter = (ComicChapter) payload;
                int number = chapter.number;
                ReaderActivity reader = (ReaderActivity) activity;
                reader.loadChapter(number);
                ReaderState flow = reader.chapterFlow;
                if (flow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chapterFlow");
                    throw null;
                }
                // loadChapter moves the reader's chapter only when the chapter loads
                flow.currentChapter = reader.currentChapter;
                flow.completed = false;
                return Unit.INSTANCE;
            }
        }
    }
}
