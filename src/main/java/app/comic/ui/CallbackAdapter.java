/*
 * Supplies shared Kotlin callbacks that either do nothing or pass a value through, told apart by
 * variant.
 */
package app.comic.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// One class backs several small callbacks; variant selects which one.
public final class CallbackAdapter extends Lambda implements Function1, Function0 {
    /**
     * As a one-argument callback, variant 0 returns its String unchanged, while variants 1 to 3
     * expect a JSONObject and return Unit.
     */
    public static final CallbackAdapter identity = new CallbackAdapter(0);
    public static final CallbackAdapter jsonIgnore = new CallbackAdapter(1);
    public static final CallbackAdapter noOp = new CallbackAdapter(2);
    public static final CallbackAdapter noOpJson = new CallbackAdapter(3);
    public final int variant;

    public CallbackAdapter(int variant) {
        // The Lambda arity is reported as 1 even when the object is used as a Function0.
        super(1);
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every variant returns Unit when called with no argument.
        switch (this.variant) {
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // An argument that is not a String throws ClassCastException, and a null one fails
                // the null check.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                return str;
            default:
                // A non-JSONObject argument throws ClassCastException here, whatever the variant.
                Intrinsics.checkNotNullParameter((JSONObject) obj, "it");
                return Unit.INSTANCE;
        }
    }
}
