/*
 * A predicate over design-layer JSON objects, whose rule is chosen by the id given at
 * construction. It reads the layer's frame offsets in dp, defaulting to 0 when the frame or key is
 * missing, along with its type and content. It returns true for layers in fixed vertical bands,
 * for slices and shapes in one small box, or for layers whose text starts with a fixed prefix.
 * Only ids 2 and 3 can ever return true; every other id falls through to false.
 */
package app.handlers;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayerFilter extends Lambda implements Function1 {
    public final int id;

    public LayerFilter(int i) {
        super(1);
        this.id = i;
    }

    // Matches design layers by board id, position, type and content.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JSONObject layer = (JSONObject) obj;
        Intrinsics.checkNotNullParameter(layer, "layer");
        JSONObject frame = layer.optJSONObject("frame");
        // A layer with no frame sits at y 0. That lies in none of the id-2 bands and fails every
        // id-3 position test.
        double y = frame != null ? frame.optDouble("y_dp", 0.0d) : 0.0d;
        JSONObject frame2 = layer.optJSONObject("frame");
        double x = frame2 != null ? frame2.optDouble("x_dp", 0.0d) : 0.0d;
        String type = layer.optString("type");
        int id = this.id;
        if (id == 2) {
            float yFloat = (float) y;
            JSONObject frame3 = layer.optJSONObject("frame");
            float width = frame3 != null ? (float) frame3.optDouble("width_dp", 0.0d) : 0.0f;
            // Id 2 matches a layer under 340 dp wide with y from 186 to 230 inclusive, or any
            // layer with y from 254 up to but not including 869. For example, y 200 at width 300
            // matches, while y 200 at width 360 does not.
            if ((186.0f <= yFloat && yFloat <= 230.0f && width < 340.0f) || (y >= 254.0d && y < 869.0d)) {
                return true;
            }
        }
        if (id == 3 && Intrinsics.areEqual(type, "slice") && y < 0.0d) {
            return true;
        }
        if (id == 3) {
            String content = layer.optString("content");
            Intrinsics.checkNotNullExpressionValue(content, "optString(...)");
            if (content.startsWith("广告文字描述")) {
                return true;
            }
        }
        // The rest of id 3 matches any layer with y in [430, 660), or a slice or shape inside the
        // box x [30, 55), y [290, 420).
        return (id == 3 && y >= 430.0d && y < 660.0d)
                || (id == 3 && x >= 30.0d && x < 55.0d && y >= 290.0d && y < 420.0d
                        && (Intrinsics.areEqual(type, "slice") || Intrinsics.areEqual(type, "shape")));
    }
}
