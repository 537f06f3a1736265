package text;

import com.milalor.reader.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.comic.ui.GameRegion;

/**
 * Period tab of the ranking board: kind 1 shows the ranking of the same region for the tapped
 * period.
 */
public final class BoardPreviewAction extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;
    public final GameRegion region;
    public final int tab;

    public BoardPreviewAction(MainActivity activity, GameRegion region, int tab, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.region = region;
        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        activity.showRankingScreen(region, tab);
        return Unit.INSTANCE;
    }
}
