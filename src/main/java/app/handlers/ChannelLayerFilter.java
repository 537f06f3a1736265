/*
 * Decides for each JSON layer of an onboarding board whether to drop it, returning true to hide
 * it. A layer is hidden when its name contains either of two fixed substrings, when it is a manwa
 * layer whose name contains a third substring, or when MainActivity.shouldHideElement rejects it
 * for the channel and plan. It is also hidden when its dp frame matches one of the size rules
 * below.
 */
package app.handlers;

import com.milalor.reader.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import app.onboarding.OnboardingBoardPlan;

/**
 * Returns true for layers that are left out of the rendered board.
 */
public final class ChannelLayerFilter extends Lambda implements Function1 {
    public final MainActivity activity;
    public final String channelId;
    public final OnboardingBoardPlan config;

    public ChannelLayerFilter(MainActivity activity, String channelId, OnboardingBoardPlan config) {
        super(1);
        this.activity = activity;
        this.channelId = channelId;
        this.config = config;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject layer = (JSONObject) o;
        Intrinsics.checkNotNullParameter(layer, "layer");
        activity.getClass();
        String name = layer.optString("name");
        Intrinsics.checkNotNull(name);
        boolean hidden = false;
        if (!StringsKt.contains(name, "\u9996\u9875\u80cc\u666f", false) && !StringsKt.contains(name, "\u8499\u7248", false)) {
            String channel = channelId;
            if ((!Intrinsics.areEqual(channel, "manwa") || !StringsKt.contains(name, "\u6b22\u8fce\u8bbf\u95ee", false))
                    && !MainActivity.shouldHideElement(channel, layer, config)) {
                JSONObject frame = layer.optJSONObject("frame");
                // A layer without a frame object skips the size rules and stays visible.
                if (frame != null) {
                    // Missing frame fields count as 0, so a frame without a width or height never
                    // meets the size thresholds.
                    double x = frame.optDouble("x_dp", 0.0);
                    double y = frame.optDouble("y_dp", 0.0);
                    double width = frame.optDouble("width_dp", 0.0);
                    double height = frame.optDouble("height_dp", 0.0);
                    // Three size rules apply. A manwa layer about 110 by 150 dp (width 105 to 115,
                    // height 145 to 155) is hidden. So is a manwa filled shape at the top-left
                    // corner (x and y at most 0.5) that is at least 374 by 800 dp, and, for other
                    // channels, any layer at that corner and size. Example: a manwa layer 110 by
                    // 150 at x 20 is hidden, but one 120 wide is not.
                    if (channel.equals("manwa") && width >= 105.0 && width <= 115.0 && height >= 145.0
                            && height <= 155.0 || channel.equals("manwa") && Intrinsics.areEqual(layer.optString("type"), "shape")
                            && layer.optJSONArray("fills") != null && x <= 0.5 && y <= 0.5
                            && width >= 374.0 && height >= 800.0 || !channel.equals("manwa") && x <= 0.5
                            && y <= 0.5 && width >= 374.0 && height >= 800.0) {
                        hidden = true;
                    }
                }
            } else {
                hidden = true;
            }
        } else {
            hidden = true;
        }
        return hidden;
    }
}
