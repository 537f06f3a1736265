/*
 * Outcome of one reward-ad flow: whether the reward was granted, whether the ad was clicked, and
 * an optional package taken from the ad info. The no-argument constructor gives the empty outcome
 * (false, false, null), which AdController uses on every give-up path. equals and hashCode cover
 * all three fields.
 */
package ads.session;

import app.util.ViewStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class RewardAdResult {
    public final boolean rewarded;
    public final boolean clicked;
    public final String targetPackage;

    public RewardAdResult(boolean rewarded, boolean clicked, String targetPackage) {
        this.rewarded = rewarded;
        this.clicked = clicked;
        this.targetPackage = targetPackage;
    }

    public RewardAdResult() {
        this(false, false, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RewardAdResult)) return false;

        RewardAdResult rewardAdResult = (RewardAdResult) obj;
        if (this.rewarded != rewardAdResult.rewarded) return false;
        if (this.clicked != rewardAdResult.clicked) return false;
        // areEqual treats two null packages as equal.
        if (Intrinsics.areEqual(this.targetPackage, rewardAdResult.targetPackage)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For rewarded true, clicked false and a null package: 1231*31 = 38161, (1237 + 38161)*31
        // = 1221338, plus 0 for the null package.
        int m = Boolean.hashCode(this.rewarded) * 31;
        int i3 = (Boolean.hashCode(this.clicked) + m) * 31;
        String str = this.targetPackage;
        return i3 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RewardAdResult(rewarded=");
        sb.append(this.rewarded);
        sb.append(", clicked=");
        sb.append(this.clicked);
        sb.append(", targetPackage=");
        String str = this.targetPackage;
        return ViewStringHelper.appendTwoStrings(sb, str, ")");
    }
}
