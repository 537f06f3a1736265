package text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.onboarding.OnboardingBoardPlan;

/**
 * Layer filter of a board drawn over the background carousel: true skips the layer. The plan's
 * suppressed layers are always skipped; on the entry and reward boards (highlight) a full-screen
 * background layer is skipped too, so the carousel behind it shows.
 */
public final class HighlightLayerFilter extends Lambda implements Function1 {
    public final boolean highlight;
    public final OnboardingBoardPlan plan;

    public HighlightLayerFilter(boolean highlight, OnboardingBoardPlan plan) {
        super(1);
        this.highlight = highlight;
        this.plan = plan;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject layer = (JSONObject) o;
        Intrinsics.checkNotNullParameter(layer, "layer");
        // Plan suppression applies whether or not highlight is set.
        if (plan.isSuppressed(layer.optString("name"), layer.optString("content"))) {
            return true;
        }
        // A missing frame or coordinate reads as 0, so a layer with no size never counts as
        // background.
        JSONObject frame = layer.optJSONObject("frame");
        // Only a layer starting within 0.5 dp of the top-left and at least 374 × 800 dp in size is
        // skipped.
        return highlight && frame != null && frame.optDouble("x_dp", 0.0) <= 0.5 && frame.optDouble("y_dp", 0.0) <= 0.5
                && frame.optDouble("width_dp", 0.0) >= 374.0 && frame.optDouble("height_dp", 0.0) >= 800.0;
    }
}
