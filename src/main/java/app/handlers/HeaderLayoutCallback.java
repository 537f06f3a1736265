package app.handlers;

import com.milalor.reader.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

/**
 * Layer transform of the generic boards: centres the app-name title like TextTransformer kind 1
 * and keeps its left offset in logoX, where the 38 dp badge is drawn.
 */
public final class HeaderLayoutCallback extends Lambda implements Function1 {
    public final boolean extended;
    public final MainActivity activity;
    public final String channel;
    public final Ref.FloatRef logoX;

    public HeaderLayoutCallback(boolean extended, MainActivity activity, String channel, Ref.FloatRef logoX) {
        super(1);
        this.extended = extended;
        this.activity = activity;
        this.channel = channel;
        this.logoX = logoX;
    }

    @Override
    public final Object invoke(Object o) {
        JSONObject layer = (JSONObject) o;
        Intrinsics.checkNotNullParameter(layer, "layer");
        // A null offset means this layer is not the title. Such layers pass through untouched, and
        // logoX keeps its value.
        Float offset = MainActivity.centeredTitleOffset(activity, channel, layer);
        if (offset != null) {
            new TextTransformer(activity, channel).invoke(layer);
            // If several layers qualify, the last one seen sets logoX.
            logoX.element = offset.floatValue();
        }
        return Unit.INSTANCE;
    }
}
