/*
 * Maps task types to numeric codes and checks plain codes and TrackingInfo timestamps against
 * them; resolveTaskCode decides whether a code for type 1 or 2 survives for an offer and
 * placement.
 */
package com.belrenor.basead.model;

import com.belrenor.placement.PlacementInfo;

public abstract class TaskTypeUtil {

    /**
     * Non-positive codes give 0 and codes other than 1001 or 1002 pass unchanged; 1001 or 1002
     * survive only for a placement with format 4 and level not 67 and a ClickableOffer with
     * interactionType 1 or 3. Example: 1002 with interactionType 2 gives 0, as does a null
     * placement.
     */
    public static long resolveTaskCode(long code, AdOffer offer, PlacementInfo placement) {
        if (code <= 0L) {
            return 0L;
        } else if (!isTaskCode(1, code) && !isTaskCode(2, code)) {
            return code;
        } else if (placement != null && placement.level == 67) {
            return 0L;
        } else if (placement != null && placement.format == 4) {
            if (!(offer instanceof ClickableOffer)) {
                return 0L;
            } else {
                int interactionType = ((ClickableOffer) offer).interactionType;
                return interactionType == 1 || interactionType == 3 ? code : 0L;
            }
        } else {
            return 0L;
        }
    }

    public static final boolean isTaskCode(int taskType, long code) {
        return getTaskCode(taskType) == code;
    }

    public static final boolean matchesTaskCode(int taskType, TrackingInfo info) {
        return info != null && info.timestamp == getTaskCode(taskType);
    }

    public static boolean isFollowUpTaskCode(long code) {
        return isTaskCode(3, code) || isTaskCode(4, code);
    }

    public static boolean hasFollowUpTaskCode(TrackingInfo info) {
        // Also requires the static AdConfigFlags.enabled switch; a TrackingInfo matches when its
        // timestamp is 1003 or 1004.
        return AdConfigFlags.enabled && info != null && (matchesTaskCode(3, info) || matchesTaskCode(4, info));
    }

    // Task types 1 to 4 map to the codes 1001 to 1004.
    public static long getTaskCode(int taskType) {
        // Any other type throws NullPointerException, so callers must pass 1 to 4.
        switch (taskType) {
            case 1:
                return 1001L;
            case 2:
                return 1002L;
            case 3:
                return 1003L;
            case 4:
                return 1004L;
            default:
                throw null;
        }
    }
}
