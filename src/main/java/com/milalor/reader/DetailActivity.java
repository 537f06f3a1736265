/*
 * Builds the comic detail screen entirely in code and routes chapter opens. onCreate resolves the
 * Comic from the intent's "comicId" through the lazily built AssetSource. It then lays out a
 * scrolling column with cover, texts and two buttons, plus a hidden chapter drawer anchored to the
 * end edge. Buttons and rows hand this activity and an index to listener classes. Those listeners
 * come back through openChapter, runWithAd or runWithInterstitial. The three lazies are built on
 * first getValue and reused after, so every caller shares one gate, one source and one overlay.
 */
package com.milalor.reader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ads.session.AdController;
import ads.session.HandlerHolder;
import ads.session.InterstitialActionGate;
import app.comic.AssetSource;
import app.comic.Comic;
import app.comic.ComicChapter;
import app.comic.ui.AdFlowOverlay;
import app.handlers.DetailCallback;
import app.handlers.DetailClickListener;
import app.handlers.DispatchClickListener;

/**
 * Comic detail screen, started by MainActivity.openDetail with the extra "comicId": cover, title,
 * author, tags and summary, a start button, and the chapter list in a drawer. Free chapters open the
 * reader at once, the others after an interstitial; a VIP chapter shows the ad-flow overlay.
 */
public final class DetailActivity extends Activity {
    public static final int $stable = 8;
    /**
     * Set by onCreate; openChapter throws UninitializedPropertyAccessException if it is still
     * null.
     */
    public Comic comic;
    /**
     * Null until onCreate reaches its last line; onBackPressed checks for that.
     */
    public View drawerPanel;
    public FrameLayout rootLayout;
    public final AdController adController = new AdController(1);
    public final HandlerHolder boardPreview = new HandlerHolder();
    /**
     * Each lazy is built by DetailCallback with its own selector, created on first getValue and
     * cached for the life of the activity.
     */
    public final Lazy executorLazy = LazyKt.lazy(new DetailCallback(this, 1));
    public final Lazy sourceLazy = LazyKt.lazy(new DetailCallback(this, 3));
    public final Lazy overlayLazy = LazyKt.lazy(new DetailCallback(this, 4));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A comic already assigned is kept; only when it is null is the catalog asked for the
        // intent's id.
        Comic found = comic;
        if (found == null) {
            found = ((AssetSource) sourceLazy.getValue()).findComic(getIntent().getStringExtra("comicId"));
        }
        // The catalog decides what is found; an unknown id closes the screen.
        if (found == null) {
            finish();
            return;
        }
        comic = found;
        float density = getResources().getDisplayMetrics().density;
        // Truncated, not rounded: density 1.5 gives 24 px, density 2.625 gives 42 px.
        int pad = (int) (16.0F * density);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        rootLayout = root;
        setContentView(root);
        ScrollView content = new ScrollView(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad);
        content.addView(column);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView back = new TextView(this);
        back.setText("\u2039 返回");
        back.setTextColor(Color.rgb(51, 51, 51));
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        back.setOnClickListener(new DetailClickListener(this, 2));
        column.addView(back);
        ImageView cover = new ImageView(this);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setBackgroundColor(Color.rgb(238, 238, 238));
        cover.setImageBitmap(MainActivity.loadAssetBitmap(this, found.coverAsset));
        // Fixed 150 × 200 dp box, 450 × 600 px at density 3; CENTER_CROP fills it whatever the
        // bitmap's aspect.
        LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams((int) (150.0F * density), (int) (200.0F * density));
        coverParams.topMargin = pad;
        column.addView(cover, coverParams);
        // Null tags become an empty line, so there are always four text rows; tags ["a", "b"] give
        // "a · b".
        String[] texts = {found.title, found.author, found.tags == null ? "" : TextUtils.join(" · ", found.tags), found.description};
        for (int i = 0; i < texts.length; i++) {
            TextView text = new TextView(this);
            text.setText(texts[i]);
            // Only index 0, the title, gets the larger dark style; the other three are 14 sp grey.
            text.setTextColor(i == 0 ? Color.rgb(51, 51, 51) : Color.rgb(153, 153, 153));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 0 ? 20.0F : 14.0F);
            text.setPadding(0, pad / 2, 0, 0);
            column.addView(text);
        }
        String[] labels = {"开始阅读", "目录"};
        for (int i = 0; i < labels.length; i++) {
            TextView button = new TextView(this);
            button.setText(labels[i]);
            button.setTextColor(Color.WHITE);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            button.setGravity(Gravity.CENTER);
            button.setBackgroundColor(i == 0 ? Color.rgb(255, 112, 67) : Color.rgb(120, 144, 156));
            // The listener's index is the label's position: 0 for the first button, 1 for the
            // second; the back text uses 2.
            button.setOnClickListener(new DetailClickListener(this, i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44.0F * density));
            params.topMargin = pad;
            column.addView(button, params);
        }
        ScrollView panel = new ScrollView(this);
        panel.setBackgroundColor(Color.rgb(250, 250, 250));
        panel.setElevation(8.0F * density);
        // Starts hidden; onBackPressed hides it again once it has been made visible.
        panel.setVisibility(View.GONE);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        panel.addView(rows);
        Iterator it = found.chapters.iterator();
        while (it.hasNext()) {
            ComicChapter chapter = (ComicChapter) it.next();
            TextView row = new TextView(this);
            row.setText(chapter.isVip ? chapter.title + "  VIP" : chapter.title);
            row.setTextColor(chapter.isVip ? Color.rgb(230, 81, 0) : Color.rgb(51, 51, 51));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
            row.setPadding(pad, pad, pad, pad);
            // Each row's listener holds its own ComicChapter, so a tap knows which chapter without
            // looking it up again.
            row.setOnClickListener(new DispatchClickListener(chapter, this, 0));
            rows.addView(row);
        }
        // 80 % of the screen width, truncated: 1080 px gives 864. Added after the content, so it
        // draws on top; Gravity.END puts it on the trailing edge.
        root.addView(panel, new FrameLayout.LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8F), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        drawerPanel = panel;
    }

    @Override
    public final void onBackPressed() {
        View panel = drawerPanel;
        // Back first closes an open drawer and only leaves the screen when the drawer is hidden or
        // not built.
        if (panel != null && panel.getVisibility() == View.VISIBLE) {
            panel.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    public final void openChapter(int number, boolean free) {
        Comic comic = this.comic;
        if (comic == null) {
            Intrinsics.throwUninitializedPropertyAccessException("comic");
            throw null;
        }
        // A chapter not known to be free is checked: a VIP one shows the overlay instead of the reader.
        if (!free) {
            // Linear scan by chapter number. A number with no match, or a non-VIP match, falls
            // through to the reader.
            Iterator it = comic.chapters.iterator();
            while (it.hasNext()) {
                ComicChapter chapter = (ComicChapter) it.next();
                if (chapter.number == number && chapter.isVip) {
                    ((AdFlowOverlay) overlayLazy.getValue()).requestAd();
                    return;
                }
            }
        }
        // ReaderActivity reads these two extras, with chapter defaulting to 1 if missing.
        startActivity(new Intent(this, ReaderActivity.class).putExtra("comicId", comic.id).putExtra("chapter", number));
    }

    public final void runWithAd(Function0 action) {
        // The action goes to AdController.showInterstitial with this activity as the host.
        adController.showInterstitial(this, action);
    }

    public final void runWithInterstitial(Function0 action) {
        ((InterstitialActionGate) executorLazy.getValue()).request(action);
    }
}
