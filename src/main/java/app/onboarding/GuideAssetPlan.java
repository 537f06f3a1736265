/*
 * Immutable value pairing an asset path with its frame rectangle and an animated flag; equality,
 * hashing and text cover all three fields.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

public final class GuideAssetPlan {
    public final String asset;
    public final RectDp frame;
    public final boolean animated;

    public GuideAssetPlan(String asset, RectDp frame, boolean animated) {
        this.asset = asset;
        this.frame = frame;
        this.animated = animated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuideAssetPlan)) return false;
        GuideAssetPlan that = (GuideAssetPlan)other;
        return Intrinsics.areEqual(this.asset, that.asset)
                && Intrinsics.areEqual(this.frame, that.frame)
                && this.animated == that.animated;
    }

    @Override
    public final int hashCode() {
        // equals tolerates nulls through areEqual, but this dereferences asset and frame directly.
        // Both must therefore be non-null before the plan is hashed or used as a map key.
        int h = asset.hashCode();
        h = h * 31 + frame.hashCode();
        h = h * 31 + Boolean.hashCode(animated);
        return h;
    }

    @Override
    public final String toString() {
        return "GuideAssetPlan(asset=" + asset + ", frame=" + frame
                + ", animated=" + animated + ")";
    }
}
