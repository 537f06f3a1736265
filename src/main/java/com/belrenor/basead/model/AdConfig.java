/*
 * Holds the settings an ad offer is shown under as a serializable bag of public fields, each read
 * directly and changed by direct assignment or by a setter that stores its argument with no range
 * or null check. Fields without an initializer start at 0, false or null; the later group starts
 * at explicit defaults in force before any setter runs. The only logic here is getPlatformType;
 * AdOffer reads templateEnabled, templateUrl, clickAction and settingFlag to choose a display type
 * and flags. Being abstract, it is built only through subclasses.
 */
package com.belrenor.basead.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and makes instances serialized before the change fail to
 * deserialize.
 */
public abstract class AdConfig implements Serializable {
    public int sizeMode;
    public int fillMode;
    public int showMode;
    public int pollMode;
    public int orientation;
    public int enableState;
    public int quality;
    public int maxAds;
    public long cacheTime;
    /**
     * noteText and the other uninitialized strings, such as ctaText, fontName and templateUrl,
     * start as null, unlike the empty-string defaults further down; AdOffer checks templateUrl
     * with TextUtils.isEmpty, which treats null and empty alike.
     */
    public String noteText;
    /**
     * Boxed Boolean, so it stays null until assigned; unboxing it while null throws
     * NullPointerException.
     */
    public Boolean isTestMode;
    public int minWidth;
    public int styleId;
    public int refreshMode;
    public int maxSize;
    public int minSize;
    public int columnCount;
    /**
     * Raw List with no element type, so its elements come out as Object; no setter here assigns
     * it.
     */
    public List taskList;
    public int rowCount;
    /**
     * AdOffer reads this: getDisplayType lets a template through when it is not 1 or the offer has
     * a packageId, and needsManualClaim switches on its decimal string for values 0 to 4.
     */
    public int clickType;
    public int viewType;
    /**
     * Assigned through setVideoSettings; TrackingInfo.getToken returns an empty string when its
     * token is null.
     */
    public TrackingInfo videoSettings;
    public int animType;
    public int rewardType;
    public float xOffset;
    public float yOffset;
    /**
     * Starts at 0.0, separate from scaleFactor below, which starts at 1.0; setScale and
     * setScaleFactor each touch only their own field.
     */
    public float scale;
    public int clickAction;
    public int adCount;
    public int bannerType;
    public int badgeType;
    public int footerType;
    public int headerType;
    public String labelValue;
    public int cacheLevel;
    public int sortMode;
    public int skipCount;
    public long startDelay;
    public long lastRefreshTime;
    public int triggerMode;
    public int batchSize;
    public int retryType;
    public String appKey;
    public int taskStatus;
    public int iconMode;
    public int bannerMode;
    public long clickInterval;
    public int cacheSize;
    public int closeDelay;
    public long viewDelay;
    public int skipMode;
    public String ctaText;
    /**
     * Declared as a raw List, but setRewardList accepts only an ArrayList; direct assignment can
     * still store any List or null.
     */
    public List rewardList;
    public int timeoutSeconds;
    public String fontName;
    public int animDuration;
    public int mediaType;
    public int viewCount;
    public String ctaLabel;
    /**
     * Null until setTemplateUrl; getDisplayType returns 3 only when it is non-empty and
     * templateEnabled is 1.
     */
    public String templateUrl;
    public String userAgent;
    public String footerLabel;
    public String shareText;
    public long offsetMs;
    public String headerLabel;
    public int clickCount;
    public String badgeLabel;
    public int maxRetries;
    public int priority;
    public int videoFirst;
    public int videoPreloadFlag;
    public int cacheThreshold;
    public int templatePreload;
    public int adFormat;
    public boolean reportMaterial;
    public boolean enableStageSix;
    public boolean enableStageSeven;
    public long startTime;
    public long duration;
    public long seventhStartTime;
    public long seventhDuration;
    public long refreshMs;
    public int landscapeMode;
    public int portraitMode;
    public int fingerIcon;
    public int clickGuide;
    public String clickGuideText;
    public int bubbleType;
    public int skipAllowed;
    public int interactionType;
    public int endcardType;
    public String posterPath;
    public int hidePoster;
    public int hideBanner;
    public int videoType;
    public int templateFallback;
    /**
     * From here each field has an explicit default in force before any setter; sortOrder and
     * placementIndex start at -1 instead of 0, and neither has a setter.
     */
    public int sortOrder = -1;
    public int pageSize = 2;
    public int pollInterval = 0;
    public int closeType = 2;
    public int refreshCount = 0;
    public int cacheType = 1;
    public int loadType = 2;
    public int scaleType = 1;
    public int placementIndex = -1;
    /**
     * maxPercent and minPercent default to 100 and 0 and have no setters, so only direct field
     * writes change them.
     */
    public int maxPercent = 100;
    public int minPercent = 0;
    public int soundMode = 2;
    public int muteMode = 2;
    public int autoPlayMode = 1;
    public int repeatMode = 1;
    public int delayMode = 0;
    public boolean useCache = true;
    public boolean soundFlag = false;
    public int layoutMode = 1;
    public boolean autoClose = false;
    public boolean hideOnClick = false;
    public boolean fullScreen = false;
    /**
     * These four intervals all default to 5000 and have no setters.
     */
    public long loadInterval = 5000L;
    public long viewInterval = 5000L;
    public long impressionInterval = 5000L;
    public long showInterval = 5000L;
    public int stateMode = 2;
    public int showLabel = 1;
    public int retryCount = 3;
    public int showIcon = 1;
    public int popupMode = 2;
    public int iconStyle = 1;
    public int buttonStyle = 1;
    public int brightnessMode = 2;
    public long cacheStart = 0L;
    public long pauseMs = 2000L;
    public long resumeMs = 5000L;
    public int hideMode = 2;
    public int orientationMode = 1;
    public boolean enableSound = false;
    public int textMode = 1;
    public int loadMode = 1;
    public long initialDelayMs = 0L;
    public long refreshIntervalMs = 0L;
    /**
     * These strings start as an empty string, but their setters accept null, so a non-null value
     * is not guaranteed after a set.
     */
    public String titleText = "";
    public String descriptionText = "";
    public String iconUrl = "";
    public String imageUrl = "";
    public int gridMode = 1;
    public int disabledMode = 0;
    public int renderMode = 1;
    public int footerCount = 1;
    public String tooltipText = "";
    public String errorText = "";
    public String skipText = "";
    public String mediaTitle = "";
    public String properties = "";
    public long cacheExpiryMs = 0L;
    /**
     * sessionTimeout (default 1) and sessionTimeoutMs (default 10000) are separate fields with
     * separate setters; setting one leaves the other unchanged.
     */
    public long sessionTimeout = 1L;
    public int qualityMode = 1;
    public int paddingSize = 1;
    public long pollIntervalMs = 5000L;
    public long sessionTimeoutMs = 10000L;
    public long retryDelayMs = 5000L;
    public int marginSize = 1;
    public int borderWidth = 1;
    public int borderColorMode = 1;
    public int timeoutDuration = 1;
    public double scaleFactor = 1.0;
    public long endDelayMs = 50L;
    public int animMode = 2;
    /**
     * getDisplayType can return 3 only when this is 1, so the default 2 keeps the template branch
     * off until setTemplateEnabled(1).
     */
    public int templateEnabled = 2;
    public int rewardMode = 2;
    public int preloadMode = 2;
    public int clickAreaMode = 2;
    public int retryMode = 0;
    public int fontMode = 1;
    public int videoMode = 2;
    public long bannerDelayMs = 5000L;
    public long clickDelayMs = 3000L;
    public int colorStyle = 1;
    /**
     * Default 1 makes getPlatformType return 1 until this is set to 2.
     */
    public int platformMode = 1;
    public int sizeType = 2;
    public int pageMode = 2;
    public int spaceMode = 2;
    /**
     * AdOffer.hasSettingFlag is true only when this is 1, so the default 2 makes it false.
     */
    public int settingFlag = 2;
    public int batchMode = 2;

    /**
     * Collapses platformMode to two results: exactly 2 gives 2, and every other value, such as the
     * default 1, 0 or 3, gives 1.
     */
    public final int getPlatformType() {
        return this.platformMode != 2 ? 1 : 2;
    }

    /**
     * Each setter below assigns its argument as given and returns void, so calls cannot be chained
     * and out-of-range values are stored unchanged.
     */
    public final void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public final void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    /**
     * Writing 1 here makes AdOffer.hasSettingFlag true for offers holding this config; any other
     * value makes it false.
     */
    public final void setSettingFlag(int settingFlag) {
        this.settingFlag = settingFlag;
    }

    public final void setStateMode(int stateMode) {
        this.stateMode = stateMode;
    }

    public final void setColorStyle(int colorStyle) {
        this.colorStyle = colorStyle;
    }

    public final void setTextMode(int textMode) {
        this.textMode = textMode;
    }

    public final void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public final void setAnimMode(int animMode) {
        this.animMode = animMode;
    }

    public final void setCloseDelay(int closeDelay) {
        this.closeDelay = closeDelay;
    }

    public final void setRetryMode(int retryMode) {
        this.retryMode = retryMode;
    }

    public final void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public final void setRewardMode(int rewardMode) {
        this.rewardMode = rewardMode;
    }

    public final void setClickAreaMode(int clickAreaMode) {
        this.clickAreaMode = clickAreaMode;
    }

    /**
     * Only the value 1 enables the template branch of AdOffer.getDisplayType.
     */
    public final void setTemplateEnabled(int templateEnabled) {
        this.templateEnabled = templateEnabled;
    }

    public final void setPreloadMode(int preloadMode) {
        this.preloadMode = preloadMode;
    }

    public final void setSizeType(int sizeType) {
        this.sizeType = sizeType;
    }

    public final void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setTimeoutDuration(int timeoutDuration) {
        this.timeoutDuration = timeoutDuration;
    }

    public final void setBannerDelayMs(long bannerDelayMs) {
        this.bannerDelayMs = bannerDelayMs;
    }

    public final void setClickDelayMs(long clickDelayMs) {
        this.clickDelayMs = clickDelayMs;
    }

    public final void setRetryDelayMs(long retryDelayMs) {
        this.retryDelayMs = retryDelayMs;
    }

    public final void setPollIntervalMs(long pollIntervalMs) {
        this.pollIntervalMs = pollIntervalMs;
    }

    public final void setSessionTimeoutMs(long sessionTimeoutMs) {
        this.sessionTimeoutMs = sessionTimeoutMs;
    }

    public final void setCacheExpiryMs(long cacheExpiryMs) {
        this.cacheExpiryMs = cacheExpiryMs;
    }

    public final void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public final void setRefreshIntervalMs(long refreshIntervalMs) {
        this.refreshIntervalMs = refreshIntervalMs;
    }

    public final void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public final void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }

    public final void setSkipText(String skipText) {
        this.skipText = skipText;
    }

    public final void setCtaLabel(String ctaLabel) {
        this.ctaLabel = ctaLabel;
    }

    public final void setFooterLabel(String footerLabel) {
        this.footerLabel = footerLabel;
    }

    public final void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }

    public final void setBadgeLabel(String badgeLabel) {
        this.badgeLabel = badgeLabel;
    }

    public final void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public final void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    /**
     * Changes only sessionTimeout; sessionTimeoutMs keeps its own value.
     */
    public final void setSessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public final void setInitialDelayMs(long initialDelayMs) {
        this.initialDelayMs = initialDelayMs;
    }

    public final void setShareText(String shareText) {
        this.shareText = shareText;
    }

    /**
     * Passing null or an empty string turns off the template branch of getDisplayType just as a
     * templateEnabled other than 1 does.
     */
    public final void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public final void setTooltipText(String tooltipText) {
        this.tooltipText = tooltipText;
    }

    public final void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public final void setProperties(String properties) {
        this.properties = properties;
    }

    public final void setMarginSize(int marginSize) {
        this.marginSize = marginSize;
    }

    public final void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public final void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public final void setViewDelay(long viewDelay) {
        this.viewDelay = viewDelay;
    }

    /**
     * Stores the reference itself, so later changes to that TrackingInfo object are visible
     * through this config.
     */
    public final void setVideoSettings(TrackingInfo videoSettings) {
        this.videoSettings = videoSettings;
    }

    public final void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list are seen
     * here; null is accepted.
     */
    public final void setRewardList(ArrayList rewardList) {
        this.rewardList = rewardList;
    }

    public final void setEnableSound(boolean enableSound) {
        this.enableSound = enableSound;
    }

    public final void setGridMode(int gridMode) {
        this.gridMode = gridMode;
    }

    public final void setRetryType(int retryType) {
        this.retryType = retryType;
    }

    public final void setTriggerMode(int triggerMode) {
        this.triggerMode = triggerMode;
    }

    public final void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setBorderColorMode(int borderColorMode) {
        this.borderColorMode = borderColorMode;
    }

    public final void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public final void setAnimType(int animType) {
        this.animType = animType;
    }

    public final void setPageMode(int pageMode) {
        this.pageMode = pageMode;
    }

    public final void setSpaceMode(int spaceMode) {
        this.spaceMode = spaceMode;
    }

    /**
     * Any value other than 2 makes getPlatformType return 1.
     */
    public final void setPlatformMode(int platformMode) {
        this.platformMode = platformMode;
    }

    public final void setBatchMode(int batchMode) {
        this.batchMode = batchMode;
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public final void setSkipMode(int skipMode) {
        this.skipMode = skipMode;
    }

    public final void setPollInterval(int pollInterval) {
        this.pollInterval = pollInterval;
    }

    public final void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public final void setOrientationMode(int orientationMode) {
        this.orientationMode = orientationMode;
    }

    public final void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    public final void setDisabledMode(int disabledMode) {
        this.disabledMode = disabledMode;
    }
}
