package com.belrenor.basead.model;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * An offer that is shown and clicked: its creative and interaction types, and the resources that
 * must be preloaded before it can show.
 */
public abstract class ClickableOffer extends AdOffer {
    public int creativeType;
    public int clickState;
    public int interactionType;
    public int reportInstalled;
    public int clickType;
    public String mraidJsUrl;
    public String resourceUrl;

    /**
     * A flagged offer is not shown.
     */
    public final boolean isBlocked() {
        return isFlagged;
    }

    @Override
    public String getOfferType() {
        return String.valueOf(getDisplayType());
    }

    /**
     * The video, image and icon URLs that are set, or null, naming the missing resource, when the
     * offer has neither an image nor a video.
     */
    @Override
    public ArrayList getResourceUrls(AdConfig adConfig, boolean preloadAll) {
        ArrayList<String> urls = new ArrayList<>();
        // Nulls and empty strings are left out; the order is always video, image, icon.
        for (String url : new String[]{videoUrl, imageUrl, iconUrl}) {
            if (!TextUtils.isEmpty(url)) {
                urls.add(url);
            }
        }
        // An icon alone is not enough; missingResource is set as a side effect and the list built
        // above is dropped.
        if (TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(imageUrl)) {
            missingResource = "imageUrl";
            return null;
        }
        return urls;
    }

    @Override
    public ArrayList getExtraResourceUrls(AdConfig adConfig) {
        // Never null, and a copy, so callers can change it without touching the config.
        return adConfig == null || adConfig.rewardList == null ? new ArrayList() : new ArrayList(adConfig.rewardList);
    }

    /**
     * Counts a show.
     */
    public final synchronized boolean handleShow(boolean forceTrack, boolean isClickSource) {
        // synchronized so concurrent shows are all counted; every call returns true.
        showCount++;
        return true;
    }
}
