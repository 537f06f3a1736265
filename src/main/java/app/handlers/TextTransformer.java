/*
 * Transforms onboarding board content per channel, with three kinds. Kind 0 fills the app name
 * into text for the generic channel. Kind 1 adjusts a title layer's frame in place and returns
 * Unit. Any other kind fills in the app name and the claim count for the generic and generic2
 * channels. Text for other channels passes through unchanged, and any thrown error, checked
 * JSONException included, is rethrown as is through sneakyThrow.
 */
package app.handlers;

import com.milalor.reader.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class TextTransformer extends Lambda implements Function1 {
    public final int kind;
    public final MainActivity activity;
    public final String channel;

    /**
     * This two-argument constructor always builds kind 1, the frame adjuster.
     */
    public TextTransformer(MainActivity activity, String channel) {
        super(1);
        kind = 1;
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            switch (this.kind) {
                case 0:
                    {
                        String text = (String) o;
                        Intrinsics.checkNotNullParameter(text, "text");
                        if (Intrinsics.areEqual(this.channel, "generic")) {
                            String string = this.activity.getString(com.knot.grove.R.string.app_name);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            // Replaces every XXX with the app name, matching case exactly.
                            text = StringsKt.replace(text, "XXX", string, false);
                        }
                        return text;
                    }
                case 1:
                    {
                        JSONObject layer = (JSONObject) o;
                        Intrinsics.checkNotNullParameter(layer, "layer");
                        // centeredTitleOffset returns null for layers that stay put. Otherwise the
                        // frame starts offset + 48 dp in, and its width fills the rest of a 375 dp
                        // board. Example: offset 20 gives x_dp 68 and width_dp 307.
                        Float offset = MainActivity.centeredTitleOffset(this.activity, this.channel, layer);
                        if (offset != null) {
                            JSONObject frame = layer.optJSONObject("frame");
                            if (frame != null) {
                                frame.put("x_dp", offset.floatValue() + 48.0);
                                frame.put("width_dp", 375.0 - (offset.floatValue() + 48.0));
                            }
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        String text = (String) o;
                        Intrinsics.checkNotNullParameter(text, "text");
                        String channel = this.channel;
                        boolean isGeneric = Intrinsics.areEqual(channel, "generic");
                        MainActivity activity = this.activity;
                        if (isGeneric) {
                            String string = activity.getString(com.knot.grove.R.string.app_name);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            text = StringsKt.replace(text, "XXX", string, false);
                        } else if (Intrinsics.areEqual(channel, "generic2")) {
                            String string = activity.getString(com.knot.grove.R.string.app_name);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            // Replaces a fixed phrase and then XXXX with the app name. Lowercase
                            // xxxx gets the claim count, since the matches are case-sensitive.
                            String replaced = StringsKt.replace(text, "\u9a6c\u7532\u5305\u540d\u79f0", string, false);
                            String appName = activity.getString(com.knot.grove.R.string.app_name);
                            Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                            text = StringsKt.replace(StringsKt.replace(replaced, "XXXX", appName, false), "xxxx", String.valueOf(activity.claimCount), false);
                        }
                        return text;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes the kind directly: 1 picks the frame adjuster, 0 the generic-only text filler, and any
     * other value the two-channel text filler.
     */
    public TextTransformer(String channel, MainActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.channel = channel;
        this.activity = activity;
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable escape without a throws clause, so the declared
        // return value is never produced.
        throw (T) thrown;
    }
}
