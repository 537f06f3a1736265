/*
 * Translates an integer event code and an optional parameter map into a named event and a JSON
 * extra string, then hands both to a new WebBridge for the given WTWebView. run picks the name in
 * one switch. Cases with a payload read specific map keys and copy only the non-null values into a
 * JSONObject under new key names. Any exception while building a payload is swallowed, so that
 * event is still sent with an empty extra. Codes the switch does not know leave the name empty,
 * and nothing is sent.
 */
package com.belrenor.webbridge;

import android.text.TextUtils;

import com.belrenor.cache.FileCacheManager;
import com.belrenor.web.WebBridge;
import com.belrenor.image.ImageSizeReader;
import com.belrenor.sdk.basead.webtemplet.WTWebView;

import java.util.Map;

import org.json.JSONObject;

/**
 * 广告上报worker
 */
public final class AdEventReporter implements Runnable {
    /**
     * The target of the event; case 301 also reads size data from its offer.
     */
    public final WTWebView webView;
    public final int eventType;
    /**
     * Raw extra values keyed by string; may be null, in which case cases that read it send an
     * empty extra.
     */
    public final Map params;

    public AdEventReporter(final WTWebView webView, final int eventType, final Map params) {
        this.webView = webView;
        this.eventType = eventType;
        this.params = params;
    }

    @SuppressWarnings("checkstyle:CyclomaticComplexity")
    @Override
    public void run() {
        // Both start empty: an empty name means nothing is sent (checked after the switch), and an
        // empty extra is what goes out when no payload was built.
        String eventName = "";
        String extra = "";

        switch (eventType) {
            case 114:
                eventName = "ad_event_impresion";
                break;
            case 113:
                eventName = "ad_event_click";
                // Keys are renamed on the way out: click_type becomes cl_s_type and click_area
                // becomes cl_area. Absent keys are left out, so a map with neither still yields
                // the extra string {}.
                try {
                    if (params != null) {
                        final JSONObject jsonObject = new JSONObject();
                        final Object click_type = params.get("click_type");
                        if (null != click_type) {
                            jsonObject.put("cl_s_type", click_type);
                        }
                        final Object click_area = params.get("click_area");
                        if (null != click_area) {
                            jsonObject.put("cl_area", click_area);
                        }
                        extra = jsonObject.toString();
                    }
                } catch (final Throwable throwable) {
                    // do nothing
                }
                break;
            case 115:
                eventName = "ad_event_close";
                break;
            case 305:
                eventName = "ad_event_size_change";
                try {
                    if (params != null) {
                        final JSONObject jsonObject = new JSONObject();
                        // wt_view_width and wt_view_height are sent as view_width and view_height.
                        final Object viewWidth = params.get("wt_view_width");
                        if (null != viewWidth) {
                            jsonObject.put("view_width", viewWidth);
                        }
                        final Object viewHeight = params.get("wt_view_height");
                        if (null != viewHeight) {
                            jsonObject.put("view_height", viewHeight);
                        }
                        extra = jsonObject.toString();
                    }
                } catch (final Throwable throwable) {
                    // do nothing
                }
                break;
            case 110:
                eventName = "ad_event_on_resume";
                break;
            case 111:
                eventName = "ad_event_on_pause";
                break;
            case 112:
                eventName = "ad_event_on_destroy";
                break;
            case 101:
                eventName = "player_start";
                break;
            case 107:
                eventName = "player_completion";
                break;
            case 108:
                eventName = "player_show_fail";
                try {
                    if (params != null) {
                        final JSONObject jsonObject = new JSONObject();
                        // Renamed to error_message, e.g. a message "timeout" gives
                        // {"error_message":"timeout"}.
                        final Object message = params.get("video_play_fail_message");
                        if (null != message) {
                            jsonObject.put("error_message", message);
                        }
                        extra = jsonObject.toString();
                    }
                } catch (final Throwable throwable) {
                    // do nothing
                }
                break;
            case 125:
                eventName = "player_progress";
                try {
                    if (params != null) {
                        final JSONObject jsonObject = new JSONObject();
                        // video_progress is sent as progress.
                        final Object message = params.get("video_progress");
                        if (null != message) {
                            jsonObject.put("progress", message);
                        }
                        extra = jsonObject.toString();
                    }
                } catch (final Throwable throwable) {
                    // do nothing
                }
                break;
            case 124:
                eventName = "player_stop";
                break;
            case 123:
                eventName = "player_prepare";
                try {
                    if (params != null) {
                        final JSONObject jsonObject = new JSONObject();
                        // video_length is sent as duration.
                        final Object message = params.get("video_length");
                        if (null != message) {
                            jsonObject.put("duration", message);
                        }
                        extra = jsonObject.toString();
                    }
                } catch (final Throwable throwable) {
                    // do nothing
                }
                break;
            case 121:
                eventName = "ad_event_cta_update";
                try {
                    if (params != null) {
                        final JSONObject jsonObject = new JSONObject();
                        // cta_text passes through under the same key name.
                        final Object message = params.get("cta_text");
                        if (null != message) {
                            jsonObject.put("cta_text", message);
                        }
                        extra = jsonObject.toString();
                    }
                } catch (final Throwable throwable) {
                    // do nothing
                }
                break;
            case 122:
                eventName = "ad_event_feedback_dismiss";
                break;
            case 301:
                eventName = "ad_event_render_layout";
                // This case ignores params entirely and builds {"material_info":{...}} from the
                // view's offer. The inner object may stay empty. If offer is null, the exception
                // is caught and the event goes out with an empty extra.
                try {
                    final JSONObject jsonObject = new JSONObject();
                    final JSONObject detail = new JSONObject();
                    final String clickUrl = webView.offer.clickUrl;
                    if (!TextUtils.isEmpty(clickUrl)) {
                        final int stage;
                        // Only stage is read under the offer's lock. The other offer fields
                        // here are read without it.
                        synchronized (webView.offer) {
                            stage = webView.offer.stage;
                        }
                        // Known values win. If either stage or progress is positive, getStage()
                        // and getProgress() are sent as image_width and image_height. Only when
                        // both are zero or less is the cached file read for a size.
                        if (stage > 0 || webView.offer.getProgress() > 0) {
                            detail.put("image_width", webView.offer.getStage());
                            detail.put("image_height", webView.offer.getProgress());
                        } else {
                            // no known size yet, read it from the cached image
                            FileCacheManager.getInstance();
                            // The cached resource is looked up with type 1 and the click URL. A
                            // null size leaves both image keys out.
                            final int[] size = ImageSizeReader.readSize(FileCacheManager.getCachedResource(1, clickUrl));
                            if (size != null) {
                                detail.put("image_width", size[0]);
                                detail.put("image_height", size[1]);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(webView.offer.packageId)) {
                        // Video size is added only when packageId is non-empty and both dimensions
                        // are positive, e.g. 1280 by 0 adds nothing.
                        if (webView.offer.videoWidth > 0 && webView.offer.videoHeight > 0) {
                            detail.put("video_width", webView.offer.videoWidth);
                            detail.put("video_height", webView.offer.videoHeight);
                        }
                    }
                    jsonObject.put("material_info", detail);
                    extra = jsonObject.toString();
                } catch (final Throwable throwable) {
                    // do nothing
                }
                break;
            case 129:
            case 130:
                eventName = "ad_event_foreground_change";
                try {
                    final JSONObject jsonObject = new JSONObject();
                    // 129 maps to is_foreground 1 and 130 maps to 2.
                    jsonObject.put("is_foreground", eventType == 129 ? 1 : 2);
                    extra = jsonObject.toString();
                } catch (final Throwable throwable) {
                    // do nothing
                }
                break;
            case 126:
            case 127:
            case 128:
            case 131:
                eventName = "ad_event_data_fetch";
                try {
                    // Mapping: 126 gives 1 and 127 gives 2, while 128 and 131 both give 3. The
                    // initial 0 is never sent, because only these four codes reach this block.
                    int state = 0;
                    if (eventType == 126) {
                        state = 1;
                    } else if (eventType == 127) {
                        state = 2;
                    } else if (eventType == 128) {
                        state = 3;
                    } else if (eventType == 131) {
                        state = 3;
                    }
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("state",  state);
                    extra = jsonObject.toString();
                } catch (final Throwable throwable) {
                    // do nothing
                }
                break;
            default:
                break;
        }
        // Only the default branch leaves the name empty, so unknown codes return here without
        // sending.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // A fresh WebBridge is created per event. extra is empty for events without a payload and
        // when building the payload failed.
        new WebBridge().sendToWebView(webView, eventName, extra);
    }
}
