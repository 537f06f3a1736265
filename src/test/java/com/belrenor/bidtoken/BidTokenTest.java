/*
 * Tests for building the bid token JSON from a placement and extras, and for encoding a
 * server-to-server response into a token string. Token building runs synchronously through
 * execute, and its callback writes into a shared array. The server-to-server listener delivers its
 * result only after the main looper is drained.
 */
package com.belrenor.bidtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.belrenor.cap.CapIdStore;
import com.belrenor.error.ErrorInfo;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.response.NetResponse;
import com.belrenor.response.NetResponseBody;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BidTokenTest {
    private final JSONObject[] token = new JSONObject[1];
    private final String[] s2s = new String[1];

    /**
     * The slot is reset to a fresh object before each build. A null result therefore means the
     * callback itself delivered null.
     */
    private JSONObject build(PlacementInfo info, Map extras) {
        token[0] = new JSONObject();
        new BidTokenRequestTask(new BidTokenBuilder(), t -> token[0] = t, extras, info).execute();
        return token[0];
    }

    private PlacementInfo info(int format) {
        PlacementInfo info = new PlacementInfo();
        info.unitId = "u1";
        info.adFormat = format;
        return info;
    }

    @Test
    public void interstitialTokenCarriesUnitTypeAndDefaultAcceptTypes() throws Exception {
        CapIdStore.getInstance().excludeIds.add("o1");
        CapIdStore.getInstance().excludeIds.add("o2");
        PlacementInfo info = info(3);
        // With two ids in the global exclude store and an exclude range of 1, only the second id
        // appears in the token.
        info.excludeRange = 1;
        Map<String, String> extras = new HashMap<>();
        extras.put("unit_type", "5");
        extras.put("inter_type", "2");
        JSONObject token = build(info, extras);
        // The unit_type extra becomes an int and inter_type becomes ir_type. Format 3 with no
        // other settings gets accept types 1 to 3 and the full 1 to 6 video list.
        assertEquals(5, token.getInt("unit_type"));
        assertEquals("2", token.getString("ir_type"));
        assertEquals("[\"o2\"]", token.getJSONArray("exclude_ids").toString());
        assertEquals("[1,2,3]", token.getJSONArray("adp_accept_type").toString());
        assertEquals("[1,2,3,4,5,6]", token.getJSONArray("vst_m_v").toString());
        assertEquals("u1", token.getString("ad_source_id"));
        assertEquals("3", token.getString("ad_format"));
    }

    @Test
    public void nativeWithoutLayoutTypeOnlyAcceptsType3AndBadInputsGiveNull() throws Exception {
        // Format 0 without a layout type accepts only type 3 and carries no video list.
        JSONObject token = build(info(0), new HashMap<>());
        assertEquals("[3]", token.getJSONArray("adp_accept_type").toString());
        assertFalse(token.has("vst_m_v"));

        Map<String, String> extras = new HashMap<>();
        extras.put("unit_type", "five");
        // A non-numeric unit_type or a null placement makes the build deliver null.
        assertNull(build(info(3), extras));
        assertNull(build(null, extras));
    }

    @Test
    public void s2sTokenIsTheEncodedBodyOrEmpty() {
        TokenResponseListener listener = new TokenResponseListener("", null, t -> s2s[0] = t);
        listener.onResult(new NetResponse(new NetResponseBody("{\"a\":1}")));
        shadowOf(Looper.getMainLooper()).idle();
        // A JSON body is delivered as Base64 with no line wraps.
        assertEquals("{\"a\":1}", new String(Base64.decode(s2s[0], Base64.NO_WRAP)));

        // A body that is not JSON, and also a request error, both deliver an empty string.
        listener.onResult(new NetResponse(new NetResponseBody("not json")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", s2s[0]);
        s2s[0] = null;
        listener.onError(new ErrorInfo("1", "x"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", s2s[0]);
    }
}
