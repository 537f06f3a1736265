/*
 * Describes one piece of progress or task text: its frame, text size, template string, a remaining
 * flag and three optional cover fields (a colour, a colour array and a frame). The eight-argument
 * constructor applies a bit mask and delegates to the seven-argument one, which rejects a null
 * frame or template.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewStringHelper;

import com.anythink.core.common.n.b.CommonHelper;

import java.util.Arrays;

public final class ProgressTextPlan {
    public final RectDp frame;
    public final float textSizeSp;
    public final String template;
    public final boolean remaining;
    public final Integer coverArgb;
    public final int[] coverGradient;
    public final RectDp coverFrame;

    public ProgressTextPlan(RectDp frame, float textSizeSp, String template, boolean remaining, Integer coverArgb, int[] coverGradient, RectDp coverFrame) {
        // Both checks run before any field is set, so a null frame or template fails construction.
        // This also lets hashCode call frame.hashCode without a guard.
        Intrinsics.checkNotNullParameter(frame, "frame");
        Intrinsics.checkNotNullParameter(template, "template");
        this.frame = frame;
        this.textSizeSp = textSizeSp;
        this.template = template;
        this.remaining = remaining;
        this.coverArgb = coverArgb;
        this.coverGradient = coverGradient;
        this.coverFrame = coverFrame;
    }

    // Each set bit in defaultMarker replaces the matching optional argument with its default value.
    public ProgressTextPlan(RectDp frame, float textSizeSp, String template, boolean remaining, Integer coverArgb, int[] coverGradient, RectDp coverFrame, int defaultMarker) {
        // Bits 0x08, 0x10, 0x20 and 0x40 reset remaining, coverArgb, coverGradient and coverFrame;
        // frame, textSizeSp and template have no bit. For example, mask 32 keeps a passed
        // coverArgb but discards the gradient.
        this(frame,
            textSizeSp,
            template,
            ((defaultMarker & 8) != 0) ? false : remaining,
            ((defaultMarker & 0x10) != 0) ? null : coverArgb,
            ((defaultMarker & 0x20) != 0) ? null : coverGradient,
            ((defaultMarker & 0x40) != 0) ? null : coverFrame);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgressTextPlan)) return false;
        ProgressTextPlan that = (ProgressTextPlan)other;
        // Equality of coverGradient depends on Intrinsics.areEqual. Arrays.equals is not used, so two
        // separately built arrays with the same colours may compare unequal.
        return Intrinsics.areEqual(this.frame, that.frame)
                && Float.compare(this.textSizeSp, that.textSizeSp) == 0
                && Intrinsics.areEqual(this.template, that.template)
                && this.remaining == that.remaining
                && Intrinsics.areEqual(this.coverArgb, that.coverArgb)
                && Intrinsics.areEqual(this.coverGradient, that.coverGradient)
                && Intrinsics.areEqual(this.coverFrame, that.coverFrame);
    }

    @Override
    public final int hashCode() {
        int h = this.frame.hashCode() * 31;
        h = CommonHelper.hashAndScale(this.textSizeSp, h, 31);
        h = ViewStringHelper.hashAndScale(this.template, h, 31);
        h = (h + Boolean.hashCode(this.remaining)) * 31;
        Object ca = this.coverArgb;
        h = (h + (ca != null ? ca.hashCode() : 0)) * 31;
        // The gradient is hashed by content through Arrays.hashCode, and a null gradient adds 0.
        // The final field is added without a trailing multiply by 31.
        h = (h + (this.coverGradient != null ? Arrays.hashCode(this.coverGradient) : 0)) * 31;
        return h + (this.coverFrame != null ? this.coverFrame.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the gradient's values, or "null" when there is none, instead of
        // the array's identity.
        return "ProgressTextPlan(frame=" + this.frame
                + ", textSizeSp=" + this.textSizeSp
                + ", template=" + this.template
                + ", remaining=" + this.remaining
                + ", coverArgb=" + this.coverArgb
                + ", coverGradient=" + Arrays.toString(this.coverGradient)
                + ", coverFrame=" + this.coverFrame
                + ")";
    }
}
