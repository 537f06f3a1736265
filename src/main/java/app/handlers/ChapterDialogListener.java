/*
 * Handles a pick in the chapter list dialog. The row position indexes the comic's chapters. A VIP
 * chapter goes to the overlay's requestAd, and any other chapter goes to the interstitial gate
 * wrapped in an ActivityAction with code 7.
 */
package app.handlers;

import android.content.DialogInterface;

import com.milalor.reader.ReaderActivity;

import ads.session.InterstitialActionGate;
import app.comic.ui.AdFlowOverlay;
import app.comic.Comic;
import app.comic.ComicChapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterDialogListener implements DialogInterface.OnClickListener {
    public final ReaderActivity activity;

    public ChapterDialogListener(ReaderActivity readerActivity) {
        this.activity = readerActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ReaderActivity reader = this.activity;
        Intrinsics.checkNotNullParameter(reader, "this$0");
        Comic comic = reader.comic;
        // The comic property is late-initialized, so reading it before it is assigned throws
        // instead of yielding null.
        if (comic == null) {
            Intrinsics.throwUninitializedPropertyAccessException("comic");
            throw null;
        }
        // The row position matches the chapter index because ReaderClickListener builds the dialog
        // rows from this same list in the same order.
        ComicChapter chapter = (ComicChapter) comic.chapters.get(which);
        if (chapter.isVip) {
            ((AdFlowOverlay) reader.overlayLazy.getValue()).requestAd();
        } else {
            ((InterstitialActionGate) reader.executorLazy.getValue()).request(new ActivityAction(reader, chapter, 7));
        }
    }
}
