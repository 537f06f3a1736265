/*
 * Switches MainActivity screens by an index, chosen by kind. Kind 0 shows the default main screen
 * for index 0 and the tab screen otherwise. Kind 1 shows the WESTERN ranking, and every other kind
 * the KOREAN ranking, at that index. The two-argument constructor fixes kind 0, the form
 * FilterClickListener uses.
 */
package app.handlers;

import com.milalor.reader.MainActivity;

import app.comic.ui.GameRegion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanguageAction extends Lambda implements Function0 {
    private final int kind;
    private final MainActivity activity;
    private final int index;

    public LanguageAction(int index, int kind, MainActivity activity) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0: {
                // For example, index 0 calls showMainScreenDefault, and index 3 calls
                // showTabScreen(3).
                if (index == 0) {
                    mainActivity.showMainScreenDefault();
                } else {
                    mainActivity.showTabScreen(index);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                mainActivity.showRankingScreen(GameRegion.WESTERN, index);
                return Unit.INSTANCE;
            }
            default: {
                mainActivity.showRankingScreen(GameRegion.KOREAN, index);
                return Unit.INSTANCE;
            }
        }
    }

    public LanguageAction(int index, MainActivity activity) {
        this(index, 0, activity);
    }
}
