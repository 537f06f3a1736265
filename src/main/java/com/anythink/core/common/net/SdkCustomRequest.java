/*
 * Extends PlanRequest to send a custom payload. The data object read from PlanRequestInfo at
 * construction goes into the request JSON under "m_data", and the URL comes from DomainProvider.
 * When customParams is non-null, a JSON response gets a new JSONObject built from it attached
 * under "sdk_custom".
 */
package com.anythink.core.common.net;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.model.PlanRequestInfo;
import com.anythink.core.common.DomainProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkCustomRequest extends PlanRequest {

    private static final String TAG = "o";
    JSONObject mData;


    public SdkCustomRequest(Context context, PlanRequestInfo planRequestInfo) {
        super(context, planRequestInfo);
        mData = planRequestInfo.getData();
    }


    @Override
    public final String getUrl() {
        DomainProvider.getInstance();
        return DomainProvider.getSdkCustomUrl();
    }

    @Override
    public final JSONObject buildRequestJson() {
        JSONObject json = super.buildRequestJson();
        try {
            // If the put throws, the base JSON is returned without "m_data".
            json.put("m_data", mData);
        } catch (JSONException e) {
        }
        return json;
    }

    @Override
    public final Object parseResponse(Object object) {
        try {
            // The response object is changed in place and returned. A response that is not a
            // JSONObject, or an exception while attaching, gives null.
            if (object instanceof JSONObject) {
                JSONObject _result = ((JSONObject) object);
                if (customParams != null) {
                    JSONObject _ext = new JSONObject(customParams);
                    _result.put("sdk_custom", _ext);

                }
                return _result;
            }
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public final void onRequestError(AdError adError) {

    }
}
