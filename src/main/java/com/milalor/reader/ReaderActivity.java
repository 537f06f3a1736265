/*
 * Shows one chapter at a time and moves to the next through an interstitial gate. onCreate
 * resolves the comic and opens the FavoriteStore on the "reader_state" preferences. It then
 * creates the ReaderState and builds the pages scroll view and the bottom bar before calling
 * loadChapter for the intent's chapter. loadChapter swaps the page images inside the scroll view's
 * single child and updates currentChapter. requestNextChapter guards with ReaderState and passes
 * the load to the lazily built InterstitialActionGate. onCreate must assign scroll before
 * loadChapter runs, because loadChapter throws without it.
 */
package com.milalor.reader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.knot.grove.R;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import ads.session.AdController;
import ads.session.HandlerHolder;
import ads.session.InterstitialActionGate;
import app.comic.AssetSource;
import app.comic.Comic;
import app.comic.ComicChapter;
import app.comic.FavoriteStore;
import app.comic.ui.AdFlowOverlay;
import app.comic.ui.ContinueScrollView;
import app.comic.ui.ReaderState;
import app.comic.ui.ShowInterstitialThenLoad;
import app.dispatch.RunnableDispatcher;
import app.handlers.ActivityAction;
import app.handlers.DispatchClickListener;
import app.handlers.ReaderCallback;
import app.handlers.ReaderClickListener;
import app.handlers.TextFrameMatcher;

/**
 * Chapter reader, started by DetailActivity.openChapter with the extras "comicId" and "chapter":
 * the chapter's pages in a scroll view, a bar with back, previous, chapter list, next and
 * favourite, and the ad-flow overlay for VIP chapters. Dragging past the end asks for the next
 * chapter.
 */
public final class ReaderActivity extends Activity {
    public static final int $stable = 8;
    /**
     * Set in onCreate; loadChapter throws UninitializedPropertyAccessException if it is still
     * null.
     */
    public Comic comic;
    public final Lazy overlayLazy = LazyKt.lazy(new ReaderCallback(this, 2));
    /**
     * Built by ReaderCallback on first use and reused, so every next-chapter request goes through
     * one gate.
     */
    public final Lazy executorLazy = LazyKt.lazy(new ReaderCallback(this, 0));
    /**
     * Changes only when loadChapter succeeds; a missing or VIP chapter leaves the old number.
     */
    public int currentChapter;
    public ReaderState chapterFlow;
    public final HandlerHolder handlerHolder = new HandlerHolder();
    public FrameLayout rootLayout;
    public final AdController adController = new AdController(1);
    public FavoriteStore favoriteStore;
    public ContinueScrollView scroll;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Comic found = comic;
        if (found == null) {
            found = new AssetSource(getAssets()).findComic(getIntent().getStringExtra("comicId"));
        }
        // The catalog decides what is found; an unknown id closes the screen.
        if (found == null) {
            finish();
            return;
        }
        comic = found;
        favoriteStore = new FavoriteStore(getSharedPreferences("reader_state", Context.MODE_PRIVATE));
        currentChapter = getIntent().getIntExtra("chapter", 1);
        // chapterCount is the list size, and requestNextChapter compares chapter numbers against
        // it. With 12 chapters, chapter 12 asks for 13 and stops.
        chapterFlow = new ReaderState(currentChapter, found.chapters.size());
        float density = getResources().getDisplayMetrics().density;
        // Density 3 gives 144 px; used both for the bar and as the pages' bottom margin.
        int barHeight = (int) (48.0F * density);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.rgb(34, 34, 34));
        rootLayout = root;
        setContentView(root);
        ContinueScrollView pagesView = new ContinueScrollView(this);
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        pagesView.addView(pages);
        // The listener names requestNextChapter, so a drag past the end takes the same guarded
        // path as a request from the bar.
        pagesView.setOnContinuePastEnd(new TextFrameMatcher(0, this, ReaderActivity.class, "requestNextChapter", "requestNextChapter()V"));
        scroll = pagesView;
        FrameLayout.LayoutParams pagesParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Keeps the last page from sitting under the bar, which is drawn over the same
        // FrameLayout.
        pagesParams.bottomMargin = barHeight;
        root.addView(pagesView, pagesParams);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.rgb(17, 17, 17));
        String[] labels = {"返回", "上一章", "目录", "下一章"};
        for (int i = 0; i < labels.length; i++) {
            TextView button = new TextView(this);
            button.setText(labels[i]);
            button.setTextColor(Color.WHITE);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
            button.setGravity(Gravity.CENTER);
            // The listener gets the label's position: 0 to 3 in label order.
            button.setOnClickListener(new ReaderClickListener(this, i));
            // Width 0 with weight 1 splits the bar evenly; with the favourite button there are
            // five equal cells.
            bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
        }
        ImageButton favorite = new ImageButton(this);
        favorite.setBackgroundColor(Color.TRANSPARENT);
        favorite.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The starting icon reflects whether the stored favourite ids already hold this comic's
        // id.
        favorite.setImageBitmap(favoriteIcon(favoriteStore.favoriteIds().contains(found.id)));
        favorite.setOnClickListener(new DispatchClickListener(this, favorite, 2));
        bar.addView(favorite, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
        // Must come after scroll is assigned. A VIP starting chapter opens the overlay and leaves
        // the pages empty.
        loadChapter(currentChapter);
    }

    public final Bitmap favoriteIcon(boolean favorite) {
        return BitmapFactory.decodeResource(getResources(), favorite ? R.drawable.favorite_on : R.drawable.favorite_off);
    }

    // Shows the pages of chapter `number`; false when there is no such chapter or it is a VIP one,
    // which opens the ad-flow overlay instead.
    public final boolean loadChapter(int number) {
        Comic comic = this.comic;
        if (comic == null) {
            Intrinsics.throwUninitializedPropertyAccessException("comic");
            throw null;
        }
        ComicChapter chapter = null;
        // The first chapter whose number matches wins; list order does not matter otherwise.
        Iterator it = comic.chapters.iterator();
        while (it.hasNext()) {
            ComicChapter next = (ComicChapter) it.next();
            if (next.number == number) {
                chapter = next;
                break;
            }
        }
        if (chapter == null) {
            return false;
        }
        if (chapter.isVip) {
            ((AdFlowOverlay) overlayLazy.getValue()).requestAd();
            return false;
        }
        ContinueScrollView view = scroll;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scroll");
            throw null;
        }
        // Child 0 is the vertical LinearLayout added in onCreate; the cast relies on nothing else
        // being added to the scroll view.
        LinearLayout pages = (LinearLayout) view.getChildAt(0);
        // Clears the previous chapter's title and pages before the new ones are added.
        pages.removeAllViews();
        TextView title = new TextView(this);
        title.setText(chapter.title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        title.setGravity(Gravity.CENTER);
        // 12 dp truncated: 36 px at density 3.
        int pad = (int) (12.0F * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        pages.addView(title);
        for (Object path : chapter.imageAssets) {
            ImageView page = new ImageView(this);
            // With full width and WRAP_CONTENT height, adjustViewBounds lets each page's height
            // follow its bitmap's aspect ratio.
            page.setAdjustViewBounds(true);
            page.setImageBitmap(MainActivity.loadAssetBitmap(this, (String) path));
            pages.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Updated only after the pages are in, so a later next request counts from the chapter
        // actually shown.
        currentChapter = number;
        // Posted, so the runnable runs on a later main-loop turn, after the new views are queued
        // for layout.
        view.post(new RunnableDispatcher(this, 6));
        return true;
    }

    // Next chapter, from the bar or a drag past the end: once at a time, after an interstitial.
    public final void requestNextChapter() {
        ReaderState flow = chapterFlow;
        if (flow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chapterFlow");
            throw null;
        }
        int next = currentChapter + 1;
        // A request is dropped while completed is true or when the next number exceeds the chapter
        // count.
        if (flow.completed || next > flow.chapterCount) {
            return;
        }
        // Set before the gate is asked, so a second tap or drag during the interstitial returns at
        // the guard above.
        flow.completed = true;
        ((InterstitialActionGate) executorLazy.getValue()).request(new ActivityAction(this, new ShowInterstitialThenLoad(next), 6));
    }
}
