/*
 * Handles downloads started inside a landing-page web view. When the view has an offer with a
 * non-empty adType and offer settings, the offer click handler is asked to fetch the file; if the
 * handler declines or is absent, the URL is opened externally instead. Without an offer the URL is
 * always opened externally. Each branch records its own resultType, and pageState is set to 2 on
 * every path.
 */
package com.belrenor.animplayer;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.belrenor.sdk.api.IOfferClickHandler;
import com.belrenor.sdk.basead.ui.animplayerview.WebLandpagePlayerView;
import com.belrenor.util.UrlOpener;

public final class DownloadStartListener implements DownloadListener {

    public final WebLandpagePlayerView view;
    public final Context context;

    public DownloadStartListener(WebLandpagePlayerView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (view.adOffer != null && view.offerSetting != null && !TextUtils.isEmpty(view.adOffer.adType)) {
            // start download
            IOfferClickHandler clickHandler = view.offerClickHandler;
            // This stays false when no click handler is set, which routes the download to the
            // external-open branch.
            boolean isDownload = false;
            if (clickHandler != null) {
                isDownload = clickHandler.startDataFetchApp(context, view.adOffer, view.offerSetting, url);
            }
            if (isDownload) {
                view.resultType = 6;
                view.apkFetchState = 1;
            } else {
                view.apkFetchState = 2;
                UrlOpener.open(url);
                view.resultType = 7;
            }
        } else {
            view.resultType = 11;
            UrlOpener.open(url);
        }

        view.pageState = 2;
    }
}
