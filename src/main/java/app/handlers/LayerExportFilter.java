/*
 * Predicate over one design-layer JSON object that tells MainActivity whether to process it for a
 * channel and board. It reads the frame's width and height and the first exportable path, then
 * asks MainActivity.shouldHideElement. Hidden layers return true and non-generic2 channels return
 * false. For generic2, a chain of board, type, name and frame checks keeps matching layers on the
 * reward and second-entry boards. Other reward-board layers are kept only when their exportable
 * path matches.
 */
package app.handlers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LayerExportFilter extends Lambda implements Function1 {
    public final com.milalor.reader.MainActivity activity;
    public final String channel;
    public final app.onboarding.OnboardingBoardPlan settings;
    public final int board;

    public LayerExportFilter(com.milalor.reader.MainActivity activity, String channel, app.onboarding.OnboardingBoardPlan settings, int board) {
        super(1);
        this.activity = activity;
        this.channel = channel;
        this.settings = settings;
        this.board = board;
    }

    @Override
    public final Object invoke(Object input) {
        JSONObject layer = (JSONObject) input;
        Intrinsics.checkNotNullParameter(layer, "layer");
        // Both sizes default to 0.0 when the frame or key is missing, so later width or height
        // thresholds fail.
        double widthDp = 0.0;
        double heightDp = 0.0;
        JSONObject frame = layer.optJSONObject("frame");
        if (frame != null) {
            widthDp = frame.optDouble("width_dp", 0.0);
        }
        JSONObject frame2 = layer.optJSONObject("frame");
        if (frame2 != null) {
            heightDp = frame2.optDouble("height_dp", 0.0);
        }
        JSONArray exportable = layer.optJSONArray("exportable");
        // Stays null when there is no exportable array or its first entry is not an object.
        String exportableReachId = null;
        if (exportable != null) {
            JSONObject exportable2 = exportable.optJSONObject(0);
            if (exportable2 != null) {
                exportableReachId = exportable2.optString("path");
            }
        }
        activity.getClass();
        String channel = this.channel;
        app.onboarding.OnboardingBoardPlan settings = this.settings;
        int board = this.board;
        boolean hideElement = com.milalor.reader.MainActivity.shouldHideElement(channel, layer, settings);
        // Starts true, so a hidden layer and several branches below return true without assigning
        // it.
        boolean shouldProcess = true;
        if (!hideElement) {
            if (channel.equals("generic2")) {
                // A layer whose name matches the expected value is kept before any board check.
                if (Intrinsics.areEqual(layer.optString("name"), "")) {
                    shouldProcess = true;
                } else if (board != settings.rewardBoard || !Intrinsics.areEqual(layer.optString("type"), "shape") || layer.has("fills")) {
                    // Keeps a layer only on an exact frame match: width 311, height 614 and two
                    // other frame values of 32 and 124. A missing frame compares null and fails.
                    if (board != settings.rewardBoard || !Intrinsics.areEqual(layer.optString("type"), "shape") || !Intrinsics.areEqual(layer.optString("name"), "") || !Intrinsics.areEqual(layer.optJSONObject("frame") != null ? layer.optJSONObject("frame").optDouble("")
                            : null, 32.0) || !Intrinsics.areEqual(layer.optJSONObject("frame") != null ? layer.optJSONObject("frame").optDouble("")
                            : null, 124.0) || !Intrinsics.areEqual(layer.optJSONObject("frame") != null ? layer.optJSONObject("frame").optDouble("width_dp")
                            : null, 311.0) || !Intrinsics.areEqual(layer.optJSONObject("frame") != null ? layer.optJSONObject("frame").optDouble("height_dp")
                            : null, 614.0)) {
                        // Example: a reward-board shape with fills, both other frame values 0.0,
                        // width 380 and height 820 passes here and is kept.
                        if (board == settings.rewardBoard && Intrinsics.areEqual(layer.optString("type"), "shape") && Intrinsics.areEqual(layer.optJSONObject("frame") != null ? layer.optJSONObject("frame").optDouble("")
                                : null, 0.0) && Intrinsics.areEqual(layer.optJSONObject("frame") != null ? layer.optJSONObject("frame").optDouble("")
                                : null, 0.0) && widthDp >= 374.0 && heightDp >= 811.0) {
                            shouldProcess = true;
                        } else if (board == settings.rewardBoard && Intrinsics.areEqual(layer.optString("name"), "")) {
                            shouldProcess = true;
                        } else if (board == settings.secondEntryBoard && Intrinsics.areEqual(layer.optString("type"), "shape") && widthDp >= 374.0 && heightDp >= 666.0) {
                            shouldProcess = true;
                        } else if (board == settings.secondEntryBoard && Intrinsics.areEqual(layer.optString("type"), "slice") && Intrinsics.areEqual(layer.optString("name"), "")) {
                            shouldProcess = true;
                        } else if (board != settings.rewardBoard || !Intrinsics.areEqual(exportableReachId, "")) {
                            shouldProcess = false;
                        }
                    } else {
                        shouldProcess = true;
                    }
                }
            } else {
                shouldProcess = false;
            }
        }
        return shouldProcess;
    }
}
