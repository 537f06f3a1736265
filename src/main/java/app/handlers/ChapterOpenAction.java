/*
 * Opens a comic's detail screen through MainActivity.openDetail when invoked. Every kind value,
 * including any above 3, makes the same call with the same arguments, so kind tells instances
 * apart without changing what they do. ComicSelectListener creates kind 1 and passes it to
 * runWithInterstitial, so the detail screen opens only when that call invokes it.
 */
package app.handlers;

import com.milalor.reader.MainActivity;

import app.comic.Comic;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChapterOpenAction extends Lambda implements Function0 {
    private final int kind;
    private final MainActivity activity;
    private final Comic comic;

    public ChapterOpenAction(MainActivity activity, Comic comic, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.comic = comic;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        Comic comic = this.comic;
        switch (kind) {
            case 0: {
                MainActivity.openDetail(activity, comic);
                return Unit.INSTANCE;
            }
            case 1: {
                MainActivity.openDetail(activity, comic);
                return Unit.INSTANCE;
            }
            case 2: {
                MainActivity.openDetail(activity, comic);
                return Unit.INSTANCE;
            }
            case 3: {
                MainActivity.openDetail(activity, comic);
                return Unit.INSTANCE;
            }
            default: {
                MainActivity.openDetail(activity, comic);
                return Unit.INSTANCE;
            }
        }
    }
}
