package app.handlers;

import com.milalor.reader.MainActivity;

import app.model.Character;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every kind opens the comic's detail screen, so kind has no effect on the result.
 */
public final class ChapterOpenAction extends X0.g implements Function0 {
    private final int kind;
    private final MainActivity activity;
    private final Character comic;

    public ChapterOpenAction(MainActivity activity, Character comic, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.comic = comic;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        Character comic = this.comic;
        switch (kind) {
            case 0: {
                MainActivity.openComicDetail(activity, comic);
                return Unit.INSTANCE;
            }
            case 1: {
                MainActivity.openComicDetail(activity, comic);
                return Unit.INSTANCE;
            }
            case 2: {
                MainActivity.openComicDetail(activity, comic);
                return Unit.INSTANCE;
            }
            case 3: {
                MainActivity.openComicDetail(activity, comic);
                return Unit.INSTANCE;
            }
            default: {
                MainActivity.openComicDetail(activity, comic);
                return Unit.INSTANCE;
            }
        }
    }
}
