package app.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Shared callbacks of the boards: INSTANCE is the no-op completion of an interstitial, the
 * filters are the layer-skip predicates of the boards that draw their content over every design
 * layer (none is skipped), and EXTENDED_BOARD is the laid-out callback of a tall board.
 */
public final class ScrollEvent extends Lambda implements Function0, Function1, Function4 {
    public static final ScrollEvent INSTANCE = new ScrollEvent(0);
    public static final ScrollEvent KEEP_ALL = new ScrollEvent(1);
    /**
     * All the filter names share one instance, so identity checks cannot tell them apart.
     */
    public static final ScrollEvent MAIN_FILTER = KEEP_ALL;
    public static final ScrollEvent JM_FILTER = KEEP_ALL;
    public static final ScrollEvent RANKING_FILTER = KEEP_ALL;
    public static final ScrollEvent SEARCH_FILTER = KEEP_ALL;
    public static final ScrollEvent RESULTS_FILTER = KEEP_ALL;
    public static final ScrollEvent UNLOCK_FILTER = KEEP_ALL;
    public static final ScrollEvent EXTENDED_BOARD = new ScrollEvent(4);
    public final int kind;

    public ScrollEvent(int kind) {
        // The Lambda arity is the kind: 0 for the completion, 1 for the filters, 4 for
        // EXTENDED_BOARD. Each matches the invoke overload it is called through.
        super(kind);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object layer) {
        Intrinsics.checkNotNullParameter((JSONObject) layer, "layer");
        // Returning false keeps every layer. A layer that is not a JSONObject fails the cast.
        return false;
    }

    @Override
    public final Object invoke(Object canvas, Object scale, Object offsetX, Object offsetY) {
        return Unit.INSTANCE;
    }
}
