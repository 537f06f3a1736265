/*
 * Describes one ad offer, holding its URLs, counters, app metadata and the AdConfig it is shown
 * under, and derives from them how it is displayed. getDisplayType combines the config's template
 * settings with needsManualClaim, which depends on rank, config.clickAction, packageId and
 * landingUrl. stage and progress go through synchronized accessors so updates from one thread are
 * seen by readers on another. Subclasses supply the offer type, button count and resource URL
 * lists.
 */
package com.belrenor.basead.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class AdOffer implements Serializable {
    public String landingUrl;
    public String iconUrl;
    public String imageUrl;
    public String videoUrl;
    public int videoWidth;
    public int videoHeight;
    public boolean hasVideo;
    public int stage;
    public int progress;
    public int showCount;
    public int clickCount;
    public long expireTime;
    public int adUnitId;
    public String ruleId;
    public String sessionId;
    public String extra;
    public String clickId;
    public String deeplinkUrl;
    public String marketUrl;
    public String trackingUrl;
    public String adChoiceUrl;
    public String id;
    public String impressionUrl;
    public String titleText;
    public String clickTrackUrl;
    public String brandName;
    public String closeUrl;
    public String timestamp;
    public String reportUrl;
    public String packageName;
    public String clickUrl;
    public String appName;
    public String versionName;
    public String packageId;
    public String developerName;
    public String privacyUrl;
    public String permissionUrl;
    public String requestId;
    public int rating;
    public int status;
    public int level;
    public String subtitle;
    public String description;
    public String category;
    public String tag;
    public String ctaText;
    public AdConfig config;
    public String price;
    public String rewardName;
    public int rank;
    public int mode = -1;
    public boolean isFlagged = false;
    public String locale = "";
    public String region = "";
    public String country = "";
    public String missingResource = "";
    public long videoDuration;
    public boolean videoSizeChecked;
    public int contentType;
    public int resourceMode;
    public boolean videoCover;
    public boolean allowShow;
    public String campaignId;
    public String adType;
    public String disclaimer;

    public final int getResourceMode() {
        return resourceMode;
    }

    /**
     * A null or empty url never matches, even when videoUrl is empty too.
     */
    public final boolean isVideoUrl(String url) {
        return !TextUtils.isEmpty(url) && TextUtils.equals(url, videoUrl);
    }

    public final boolean isVideoCover() {
        return videoCover;
    }

    public final String getMissingResource() {
        return missingResource;
    }

    /**
     * Synchronized on the offer, as are setProgress, getStage and setStage; reading or writing the
     * field directly bypasses that lock.
     */
    public final synchronized int getProgress() {
        return this.progress;
    }

    /**
     * Ignores adConfig and returns clickUrl; subclasses can override it.
     */
    public String getTaskDescription(AdConfig adConfig) {
        return clickUrl;
    }

    public final synchronized void setProgress(int progress) {
        this.progress = progress;
    }

    public final synchronized void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * Compares with packageId; a null or empty otherId is always false, so two offers without ids
     * never count as the same.
     */
    public final boolean isSameId(String otherId) {
        return TextUtils.equals(this.packageId, otherId) && !TextUtils.isEmpty(otherId);
    }

    public abstract String getOfferType();

    public abstract ArrayList getResourceUrls(AdConfig adConfig, boolean preloadAll);

    public abstract ArrayList getExtraResourceUrls(AdConfig adConfig);

    public final synchronized int getStage() {
        return this.stage;
    }

    public final int getDisplayType() {
        // A null config skips straight to needsManualClaim. Example: templateEnabled 1 with a
        // templateUrl but clickAction 1 and no packageId fails the last test, so the result is 2
        // or 1.
        if (this.config != null && this.config.templateEnabled == 1 && !TextUtils.isEmpty(this.config.templateUrl) && (this.config.clickAction != 1 || !TextUtils.isEmpty(this.packageId))) {
            return 3;
        } else {
            return this.needsManualClaim() ? 2 : 1;
        }
    }

    public abstract int getButtonCount();

    public final boolean hasAllTexts() {
        return !TextUtils.isEmpty(this.description) && !TextUtils.isEmpty(this.subtitle) && !TextUtils.isEmpty(this.category) && !TextUtils.isEmpty(this.tag);
    }

    public final boolean hasId() {
        return !TextUtils.isEmpty(this.packageId);
    }

    public final boolean isTypeFour() {
        return this.status == 4;
    }

    public final boolean hasSettingFlag() {
        return this.config != null && this.config.settingFlag == 1;
    }

    public final boolean needsManualClaim() {
        // Rank 1 always needs it and ranks other than 1 or 2 never do. For rank 2, clickAction 0,
        // 2 or 4 needs it only with no packageId and a non-empty landingUrl, 1 or 3 only with a
        // non-empty landingUrl, and other values give false.
        if (this.rank == 1) {
            return true;
        } else if (this.rank == 2) {
            boolean result = false;
            switch (String.valueOf(this.config.clickAction)) {
                case "0":
                case "2":
                case "4":
                    if (TextUtils.isEmpty(this.packageId) && !TextUtils.isEmpty(this.landingUrl)) {
                        result = true;
                    }
                    break;
                case "1":
                case "3":
                    return !TextUtils.isEmpty(this.landingUrl);
                default:
                    break;
            }
            return result;
        } else {
            return false;
        }
    }
}
