package app.handlers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.comic.ui.ListState;

/**
 * Layer filter of the favourites boards (artboards 7 to 10): true skips the layer. Design layers
 * under the rows the screen draws itself are skipped: the favourites row (y 78 to 268) when the
 * list is not empty, the featured covers (y 441 to 1024) while browsing.
 */
public final class ListLayerFilter extends Lambda implements Function1 {
    public final ListState state;
    public final boolean notEmpty;
    public final boolean browsing;

    public ListLayerFilter(ListState state, boolean notEmpty, boolean browsing) {
        super(1);
        this.state = state;
        this.notEmpty = notEmpty;
        this.browsing = browsing;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject layer = (JSONObject) o;
        Intrinsics.checkNotNullParameter(layer, "layer");
        JSONObject frame = layer.optJSONObject("frame");
        // Layers without a frame are always kept.
        if (frame == null) {
            return false;
        }
        double y = frame.optDouble("y_dp", 0.0);
        // Lower bounds are inclusive and upper ones exclusive: y 78 is skipped when notEmpty, y
        // 268 is kept. A missing y_dp reads as 0 and is kept.
        return notEmpty && y >= 78.0 && y < 268.0 || browsing && y >= 441.0 && y < 1024.0;
    }
}
