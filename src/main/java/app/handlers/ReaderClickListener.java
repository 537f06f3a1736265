/*
 * Dispatches reader-screen clicks by the id given at construction. Id 0 closes the reader and id 1
 * moves back a chapter, both routed through the interstitial gate. Id 2 opens a chapter list
 * dialog whose picks are handled by ChapterDialogListener, and any other id calls
 * requestNextChapter directly with no gate.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;

import com.milalor.reader.ReaderActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ads.session.InterstitialActionGate;
import app.comic.Comic;
import app.comic.ComicChapter;
import app.util.ViewStringHelper;

public final class ReaderClickListener implements View.OnClickListener {
    public final ReaderActivity activity;
    public final int id;

    public ReaderClickListener(ReaderActivity readerActivity, int id) {
        this.id = id;
        this.activity = readerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReaderActivity readerActivity = this.activity;
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(readerActivity, "this$0");
                ((InterstitialActionGate) readerActivity.executorLazy.getValue()).request(new ReaderCallback(readerActivity, 1));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(readerActivity, "this$0");
                Integer valueOf = Integer.valueOf(readerActivity.currentChapter - 1);
                // Chapter 1 is the lowest, so on chapter 1 the click does nothing. For example,
                // current 3 requests chapter 2, while current 1 gives 0, which is dropped.
                Integer num = valueOf.intValue() >= 1 ? valueOf : null;
                if (num != null) {
                    int intValue = num.intValue();
                    ((InterstitialActionGate) readerActivity.executorLazy.getValue()).request(new ChapterAction(readerActivity, intValue, 1));
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(readerActivity, "this$0");
                Comic comic = readerActivity.comic;
                if (comic == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("comic");
                    throw null;
                }
                Iterable iterable = (Iterable) comic.chapters;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    ComicChapter chapter = (ComicChapter) it.next();
                    String str = chapter.title;
                    // VIP rows get a suffix, which marks the chapters that ChapterDialogListener
                    // sends to requestAd.
                    if (chapter.isVip) {
                        str = ViewStringHelper.concatTwo(str, "  VIP");
                    }
                    arrayList.add(str);
                }
                // The rows keep the order of comic.chapters, so the position passed to
                // ChapterDialogListener indexes that list directly.
                new AlertDialog.Builder(readerActivity).setTitle("章节目录").setItems((CharSequence[]) arrayList.toArray(new String[0]), new ChapterDialogListener(readerActivity)).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(readerActivity, "this$0");
                // Moving forward bypasses the gate, unlike the back and close buttons.
                readerActivity.requestNextChapter();
                return;
        }
    }
}
