/*
 * Holds one variant's complete onboarding layout as public final fields: board indices, tap
 * rectangles, progress texts, background and guide assets, and two suppression sets. The
 * constructor's trailing mask decides which arguments are replaced by defaults: null, -1 or an
 * empty collection. isSuppressed reads the two sets to decide whether a preview layer or text is
 * hidden. equals, hashCode and toString cover all seventeen fields in declaration order.
 */
package app.onboarding;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

public final class OnboardingBoardPlan {
    public final int entryBoard;
    public final int rewardBoard;
    public final int adTipBoard;
    public final int startupBoard;
    public final List entryActions;
    public final RectDp rewardAction;
    public final ProgressTextPlan progress;
    public final ProgressTextPlan taskCountText;
    public final List backgroundCarouselAssets;
    public final String rewardBackgroundAsset;
    public final GuideAssetPlan entryGuide;
    public final GuideAssetPlan rewardGuide;
    /**
     * Set to -1 when mask bit 0x1000 is on; among BoardPlans cases, only generic2 keeps a real
     * board index here.
     */
    public final int secondEntryBoard;
    public final List secondEntryActions;
    public final int countAdTipBoard;
    public final Set suppressedPreviewLayerNames;
    public final Set suppressedPreviewTextContents;

    // Each set bit in defaultMarker replaces the matching argument with its default value.
    public OnboardingBoardPlan(int entryBoard, int rewardBoard, int adTipBoard, int startupBoard, List entryActions, RectDp rewardAction, ProgressTextPlan progress, ProgressTextPlan taskCountText, List backgroundCarouselAssets, String rewardBackgroundAsset, GuideAssetPlan entryGuide, GuideAssetPlan rewardGuide, int secondEntryBoard, List secondEntryActions, int countAdTipBoard, Set suppressedPreviewLayerNames, Set suppressedPreviewTextContents, int defaultMarker) {
        // The first seven arguments, backgroundCarouselAssets and rewardGuide have no mask bit and
        // are stored exactly as passed.
        this.entryBoard = entryBoard;
        this.rewardBoard = rewardBoard;
        this.adTipBoard = adTipBoard;
        this.startupBoard = startupBoard;
        this.entryActions = entryActions;
        this.rewardAction = rewardAction;
        this.progress = progress;
        // Bits in use are 0x80, 0x200, 0x400, 0x1000, 0x2000, 0x4000, 0x8000 and 0x10000; others,
        // such as 0x100 or 0x800, change nothing. For example, mask 4224 (0x80|0x1000) nulls
        // taskCountText and sets secondEntryBoard to -1.
        this.taskCountText = ((defaultMarker & 128) != 0) ? null : taskCountText;
        this.backgroundCarouselAssets = backgroundCarouselAssets;
        this.rewardBackgroundAsset = ((defaultMarker & 0x200) != 0) ? null : rewardBackgroundAsset;
        this.entryGuide = ((defaultMarker & 0x400) != 0) ? null : entryGuide;
        this.rewardGuide = rewardGuide;
        this.secondEntryBoard = ((defaultMarker & 0x1000) != 0) ? -1 : secondEntryBoard;
        // The collection defaults are empty rather than null. This matters because hashCode and
        // isSuppressed call methods on these fields with no null check.
        this.secondEntryActions = ((defaultMarker & 0x2000) != 0) ? CollectionsKt.emptyList() : secondEntryActions;
        this.countAdTipBoard = ((defaultMarker & 0x4000) != 0) ? -1 : countAdTipBoard;
        this.suppressedPreviewLayerNames = ((defaultMarker & 0x8000) != 0) ? SetsKt.emptySet() : suppressedPreviewLayerNames;
        this.suppressedPreviewTextContents = ((defaultMarker & 0x10000) != 0) ? SetsKt.emptySet() : suppressedPreviewTextContents;
    }

    /**
     * Returns true on the first hit: layer among the suppressed layer names, layer among the
     * suppressed texts, or text among the suppressed texts. For the jm plan, layer "jm2" is
     * suppressed whatever its text, and so is any layer whose text is "0".
     */
    public final boolean isSuppressed(String layer, String text) {
        if (this.suppressedPreviewLayerNames.contains(layer)) return true;
        if (this.suppressedPreviewTextContents.contains(layer)) return true;
        if (this.suppressedPreviewTextContents.contains(text)) return true;
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnboardingBoardPlan)) return false;
        OnboardingBoardPlan that = (OnboardingBoardPlan)other;
        // Int fields are compared by value and object fields through areEqual, which counts two
        // nulls as equal.
        return this.entryBoard == that.entryBoard
                && this.rewardBoard == that.rewardBoard
                && this.adTipBoard == that.adTipBoard
                && this.startupBoard == that.startupBoard
                && Intrinsics.areEqual(this.entryActions, that.entryActions)
                && Intrinsics.areEqual(this.rewardAction, that.rewardAction)
                && Intrinsics.areEqual(this.progress, that.progress)
                && Intrinsics.areEqual(this.taskCountText, that.taskCountText)
                && Intrinsics.areEqual(this.backgroundCarouselAssets, that.backgroundCarouselAssets)
                && Intrinsics.areEqual(this.rewardBackgroundAsset, that.rewardBackgroundAsset)
                && Intrinsics.areEqual(this.entryGuide, that.entryGuide)
                && Intrinsics.areEqual(this.rewardGuide, that.rewardGuide)
                && this.secondEntryBoard == that.secondEntryBoard
                && Intrinsics.areEqual(this.secondEntryActions, that.secondEntryActions)
                && this.countAdTipBoard == that.countAdTipBoard
                && Intrinsics.areEqual(this.suppressedPreviewLayerNames, that.suppressedPreviewLayerNames)
                && Intrinsics.areEqual(this.suppressedPreviewTextContents, that.suppressedPreviewTextContents);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash. The three
        // list fields, rewardAction and both sets are dereferenced directly and must be non-null,
        // while the nullable fields count as 0.
        int h = Integer.hashCode(this.entryBoard);
        h = h * 31 + Integer.hashCode(this.rewardBoard);
        h = h * 31 + Integer.hashCode(this.adTipBoard);
        h = h * 31 + Integer.hashCode(this.startupBoard);
        h = h * 31 + this.entryActions.hashCode();
        h = h * 31 + this.rewardAction.hashCode();
        Object p = this.progress;
        h = h * 31 + (p != null ? p.hashCode() : 0);
        Object t = this.taskCountText;
        h = h * 31 + (t != null ? t.hashCode() : 0);
        h = h * 31 + this.backgroundCarouselAssets.hashCode();
        Object rb = this.rewardBackgroundAsset;
        h = h * 31 + (rb != null ? rb.hashCode() : 0);
        Object eg = this.entryGuide;
        h = h * 31 + (eg != null ? eg.hashCode() : 0);
        Object rg = this.rewardGuide;
        h = h * 31 + (rg != null ? rg.hashCode() : 0);
        h = h * 31 + Integer.hashCode(this.secondEntryBoard);
        h = h * 31 + this.secondEntryActions.hashCode();
        h = h * 31 + Integer.hashCode(this.countAdTipBoard);
        h = h * 31 + this.suppressedPreviewLayerNames.hashCode();
        h = h * 31 + this.suppressedPreviewTextContents.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "OnboardingBoardPlan(entryBoard=" + this.entryBoard
                + ", rewardBoard=" + this.rewardBoard
                + ", adTipBoard=" + this.adTipBoard
                + ", startupBoard=" + this.startupBoard
                + ", entryActions=" + this.entryActions
                + ", rewardAction=" + this.rewardAction
                + ", progress=" + this.progress
                + ", taskCountText=" + this.taskCountText
                + ", backgroundCarouselAssets=" + this.backgroundCarouselAssets
                + ", rewardBackgroundAsset=" + this.rewardBackgroundAsset
                + ", entryGuide=" + this.entryGuide
                + ", rewardGuide=" + this.rewardGuide
                + ", secondEntryBoard=" + this.secondEntryBoard
                + ", secondEntryActions=" + this.secondEntryActions
                + ", countAdTipBoard=" + this.countAdTipBoard
                + ", suppressedPreviewLayerNames=" + this.suppressedPreviewLayerNames
                + ", suppressedPreviewTextContents=" + this.suppressedPreviewTextContents
                + ")";
    }
}
