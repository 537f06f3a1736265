/*
 * Builds a JSON bid token from a PlacementInfo and the extras map, then passes it to the callback
 * once, all within execute. The token gathers exclusion and capped ids from CapIdStore, the
 * current-period cap record from CapManager, the OM SDK version, the sensor flag, format-specific
 * accept types, floors and cached ecp offers. A failure in most steps discards the whole token,
 * which is then delivered as null. A few groups sit in their own try blocks, so a failure there
 * only drops those keys.
 */
package com.belrenor.bidtoken;

import android.text.TextUtils;

import com.belrenor.cap.CapIdStore;
import com.belrenor.cap.CapManager;
import com.belrenor.cap.CapRecord;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.omsdk.OmsdkManager;
import com.belrenor.sdk.api.ISDMAdManager;
import com.belrenor.sdk.core.SDKContext;
import com.belrenor.task.Task;
import com.belrenor.task.TemplateManager;
import com.belrenor.timing.TokenTiming;
import com.belrenor.utils.DisplayManagerVersion;
import com.belrenor.utils.MapUtils;
import com.belrenor.utils.RuntimeFlags;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the bid token request JSON and hands it to the callback (null if it could not be built).
 */
public final class BidTokenRequestTask implements Task {

    public final BidTokenBuilder builder;

    public final ISDMAdManager.BidTokenCallBack callback;

    public final Map extras;

    /**
     * Supplies every field of the token; when null, execute delivers a null token without building
     * anything.
     */
    public final PlacementInfo requestInfo;

    public BidTokenRequestTask(final BidTokenBuilder builder, final ISDMAdManager.BidTokenCallBack callback,
                               final Map extras,
                               final PlacementInfo requestInfo) {
        this.builder = builder;
        this.callback = callback;
        this.extras = extras;
        this.requestInfo = requestInfo;
    }

    @Override
    public final void execute() {
        // With no callback there is nowhere to deliver the result, so nothing is built.
        if (callback != null) {
            JSONObject token;
            if (requestInfo == null) {
                SDKContext.getInstance().isDebug();
                token = null;
            } else {
                token = new JSONObject();
                // Any throwable that reaches the outer catch discards the partly filled token, and
                // the callback receives null instead.
                try {
                    token.put("unit_id", requestInfo.unitId);
                    token.put("tpl_ver", 0);
                    int excludeRange = requestInfo.excludeRange;
                    // A range of zero or less skips the lookup, and an empty id list leaves the
                    // key out rather than sending an empty array.
                    if (excludeRange > 0) {
                        ArrayList excludeIds = CapIdStore.getInstance().getExcludeIds(excludeRange);
                        if (excludeIds.size() > 0) {
                            token.put("exclude_ids", BidTokenBuilder.toJsonArray(excludeIds));
                        }
                    }
                    int cappedRange = requestInfo.cappedRange;
                    if (cappedRange > 0) {
                        ArrayList cappedIds = CapIdStore.getInstance().getCappedIds(cappedRange);
                        if (cappedIds.size() > 0) {
                            token.put(BidTokenKeys.KEY_CAPPED_IDS, BidTokenBuilder.toJsonArray(cappedIds));
                        }
                    }
                    BidTokenBuilder.putExtras(token, extras, requestInfo.adFormat);
                    CapManager capManager = CapManager.getInstance();
                    String placementId = requestInfo.placementId;
                    if (!TextUtils.isEmpty(placementId)) {
                        // The period check, the clear and the record read happen under the
                        // manager's lock, so no other holder of that lock can change the records
                        // between them. Example: if the stored period differs from currentPeriod,
                        // all records are dropped and no cap record is written for this request.
                        synchronized (capManager.lock) {
                            // Cached records only hold for the current period
                            long period = CapManager.currentPeriod();
                            if (capManager.period != period) {
                                capManager.records.clear();
                                capManager.period = period;
                            }
                            CapRecord record = (CapRecord) capManager.records.get(placementId);
                            if (record != null) {
                                record.writeTo(token);
                            }
                        }
                    }
                    OmsdkManager omsdkManager = OmsdkManager.getInstance();
                    String omsdkVersion;
                    // The version is read only once the manager reports ready; otherwise the empty
                    // string leaves om_ver out.
                    if (omsdkManager.isReady()) {
                        omsdkVersion = omsdkManager.sdk.getOmsdkVersion();
                    } else {
                        omsdkVersion = "";
                    }
                    if (!TextUtils.isEmpty(omsdkVersion)) {
                        token.put("om_ver", omsdkVersion);
                    }
                    if (SDKContext.getInstance().isDenied("sensor_deny")) {
                        token.put("sensor_deny", 1);
                    }
                    // Format-specific fields; native ads without layout type 1 only accept type 3
                    int adFormat = requestInfo.adFormat;
                    // Cleared only for native requests without layout type 1, so they keep the
                    // single accept type [3] instead of the default list.
                    boolean defaultAcceptTypes = true;
                    if (adFormat == 0) {
                        if (TextUtils.equals("1", MapUtils.getString("layout_type", extras))) {
                            JSONArray nativeTypes = TemplateManager.getNativeUnitTypes(extras);
                            try {
                                JSONArray unitTypes = new JSONArray();
                                // An element that cannot be read as an int throws into the inner
                                // catch, which drops nv_unit_type but keeps the rest of the token.
                                int length = nativeTypes.length();
                                for (int index = 0; index < length; index++) {
                                    unitTypes.put(nativeTypes.getInt(index));
                                }
                                token.put("nv_unit_type", unitTypes);
                            } catch (Throwable e) {}
                        } else {
                            token.put("adp_accept_type", new JSONArray("[3]"));
                            defaultAcceptTypes = false;
                        }
                    } else if (adFormat == 3) {
                        String unitType = MapUtils.getString("unit_type", extras);
                        if (!TextUtils.isEmpty(unitType)) {
                            // A non-numeric unit_type throws NumberFormatException here, and no
                            // inner try covers this line, so the whole token becomes null.
                            token.put("unit_type", Integer.parseInt(unitType));
                        }
                        String interType = MapUtils.getString("inter_type", extras);
                        if (!TextUtils.isEmpty(interType)) {
                            token.put("ir_type", interType);
                        }
                    } else if (adFormat == 4) {
                        token.put("get_offer", 2);
                        JSONArray mixTypes = new JSONArray();
                        mixTypes.put(4);
                        mixTypes.put(5);
                        token.put("ad_mtg_mix_type", mixTypes);
                    }
                    if (defaultAcceptTypes) {
                        int format = requestInfo.adFormat;
                        try {
                            JSONArray acceptTypes = new JSONArray("[1,2,3]");
                            // Example: format 3 with extended types enabled sends [1,2,3,4], while
                            // format 0 with layout type 1 sends [1,2,3], since 0 is not among the
                            // formats that may add 4.
                            if ((format == 1 || format == 3 || format == 4) && TemplateManager.getInstance().isExtendedTypeEnabled()) {
                                acceptTypes.put(4);
                            }
                            token.put("adp_accept_type", acceptTypes);
                            token.put("vst_m_v", new JSONArray("[1,2,3,4,5,6]"));
                        } catch (Throwable e) {}
                    }
                    // Errors in this block are swallowed, so a failing put only stops the keys
                    // after it in this block from being added.
                    try {
                        token.put("unit_id", requestInfo.unitId);
                        token.put("ad_source_id", requestInfo.unitId);
                        token.put("nw_firm_id", requestInfo.networkFirmId);
                        // ad_format is sent as a string even though the same value is compared as
                        // an int above.
                        token.put("ad_format", String.valueOf(requestInfo.adFormat));
                        if (SDKContext.getInstance().testMode) {
                            token.put("test", 1);
                        }
                        token.put("bidfloor", requestInfo.bidFloor);
                        token.put("p_bidfloor", requestInfo.placementBidFloor);
                        JSONArray ecpOffers = SDKContext.getInstance().ecpOfferCache.offers;
                        if (ecpOffers != null) {
                            token.put("ecpoffer", ecpOffers);
                        }
                    } catch (Throwable e) {}
                    // This line is outside the inner try, so a failure here still nulls the token.
                    token.put("display_manager_ver", DisplayManagerVersion.get());
                } catch (Throwable e) {
                    if (SDKContext.getInstance().isDebug()) {
                        e.getMessage();
                    }
                    token = null;
                }
            }
            // Timing fields are added only to a built token and only when the runtime flag is on;
            // errors while adding them are ignored.
            if (token != null && RuntimeFlags.isTokenExtraEnabled()) {
                try {
                    token.put("bit_token_al_it", TokenTiming.getInstance().getAlValue());
                    token.put("bit_token_mk_it", TokenTiming.getInstance().mkValue);
                } catch (Throwable e) {}
            }
            // Reached on every path once callback is non-null, so the callback fires exactly once
            // per execute, with either the token or null.
            callback.onComplete(token);
        }
    }


}
