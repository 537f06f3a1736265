/*
 * Opens a fixed chapter number later, when invoked. Kind 0 opens it on a DetailActivity with the
 * flag false. Every other kind loads it on a ReaderActivity and then writes the number into
 * chapterFlow and clears completed. A late-initialized chapterFlow that is still unset throws
 * before either write.
 */
package app.handlers;

import android.app.Activity;

import com.milalor.reader.DetailActivity;
import com.milalor.reader.ReaderActivity;

import app.comic.ui.ReaderState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChapterAction extends Lambda implements Function0 {
    private final int kind;
    private final Activity activity;
    /**
     * Used as the chapter number by both branches.
     */
    private final int index;

    public ChapterAction(Activity activity, int index, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int number = index;
        Activity activity = this.activity;
        switch (kind) {
            case 0: {
                ((DetailActivity) activity).openChapter(number, false);
                return Unit.INSTANCE;
            }
            default: {
                ReaderActivity reader = (ReaderActivity) activity;
                reader.loadChapter(number);
                ReaderState flow = reader.chapterFlow;
                if (flow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chapterFlow");
                    throw null;
                }
                // Unlike ActivityAction's default branch, which copies reader.currentChapter, this
                // writes the requested number whatever loadChapter returns; for example, 12 always
                // becomes chapterFlow's current chapter.
                flow.currentChapter = number;
                flow.completed = false;
                return Unit.INSTANCE;
            }
        }
    }
}
