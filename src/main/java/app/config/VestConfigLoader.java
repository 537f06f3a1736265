/*
 * Loads the site configuration from the asset vest/vest.dat once per process and caches the
 * result. The file is read as UTF-16 text, Base64-decoded, XORed with the bytes of "vest", then
 * parsed as JSON into a SiteInfo. Any exception, or a result whose fields are all blank, yields
 * null. getConfig guards the one-time load with double-checked locking on volatile fields. The two
 * id getters return the caller's default when the config, or the field they want, is missing or
 * blank.
 */
package app.config;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.ads.CommonUtils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

public final class VestConfigLoader {

	public static final VestConfigLoader instance = new VestConfigLoader();

	public static volatile SiteInfo cachedInfo;
	public static volatile boolean siteInfoLoaded;

	public static SiteInfo readVestFile(Context context) {
		Object result;
		try {
			InputStream open = context.getAssets().open("vest/vest.dat");
			String text;
			try {
				Intrinsics.checkNotNull(open);
				int available = open.available();
				// The output buffer starts at 8192 bytes, or at the stream's available() estimate
				// if that is larger, and grows as needed.
				int capacity = Math.max(8192, available);
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(capacity);
				byte[] buffer = new byte[8192];
				while (true) {
					int read = open.read(buffer);
					if (read < 0) {
						break;
					}
					byteArrayOutputStream.write(buffer, 0, read);
				}
				byte[] byteArray = byteArrayOutputStream.toByteArray();
				Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
				// Decoded as UTF-16, so a byte-order mark decides the byte order and big-endian is
				// used when there is none.
				text = new String(byteArray, Charsets.UTF_16);
			} catch (Throwable th) {
				// On error the stream is closed with the error attached and the error is rethrown;
				// the outer catch then records it as a failure.
				CommonUtils.closeWithSuppressed(open, th);
				throw th;
			}
			CommonUtils.closeWithSuppressed(open, null);
			byte[] decoded = Base64.decode(text, Base64.NO_WRAP);
			Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
			byte[] bytes = "vest".getBytes(Charsets.UTF_8);
			Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
			// repeating-key XOR over the decoded payload
			byte[] plain = new byte[decoded.length];
			for (int i = 0; i < decoded.length; i++) {
				// Byte i is XORed with key byte i mod 4; for example, byte 5 uses key byte 1.
				plain[i] = (byte) (decoded[i] ^ bytes[i % bytes.length]);
			}
			JSONObject jSONObject = new JSONObject(new String(plain, Charsets.UTF_8));
			// optString returns an empty string for a missing key, so absent fields become blank
			// rather than null.
			String siteId = jSONObject.optString("siteId");
			Intrinsics.checkNotNullExpressionValue(siteId, "optString(...)");
			String appName = jSONObject.optString("appName");
			Intrinsics.checkNotNullExpressionValue(appName, "optString(...)");
			String brand = jSONObject.optString("brand");
			Intrinsics.checkNotNullExpressionValue(brand, "optString(...)");
			String adAppId = jSONObject.optString("adAppId");
			Intrinsics.checkNotNullExpressionValue(adAppId, "optString(...)");
			String rewardId = jSONObject.optString("rewardId");
			Intrinsics.checkNotNullExpressionValue(rewardId, "optString(...)");
			String interstitialId = jSONObject.optString("interstitialId");
			Intrinsics.checkNotNullExpressionValue(interstitialId, "optString(...)");
			result = new SiteInfo(siteId, appName, brand, adAppId, rewardId, interstitialId);
		} catch (Throwable th) {
			result = new Result.Failure(th);
		}
		// A failure result becomes null.
		SiteInfo info = (SiteInfo) (result instanceof Result.Failure ? null : result);
		if (info == null) {
			return null;
		}
		// A file whose six fields are all blank is treated as if it were absent.
		if (StringsKt.isBlank(info.siteId) && StringsKt.isBlank(info.appName) && StringsKt.isBlank(info.brand) && StringsKt.isBlank(info.adAppId) && StringsKt.isBlank(info.rewardId) && StringsKt.isBlank(info.interstitialId)) {
			info = null;
		}
		return info;
	}

	public final SiteInfo getConfig(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// The outer check skips the lock once loading has finished. The inner check stops a second
		// thread from reading the file again. A null result is cached too, so a missing or
		// unreadable file is never retried.
		if (!siteInfoLoaded) {
			synchronized (this) {
				if (!siteInfoLoaded) {
					cachedInfo = readVestFile(context);
					// The flag is set after cachedInfo is written, so a thread that sees true also
					// sees the stored value, since both fields are volatile.
					siteInfoLoaded = true;
				}
			}
		}
		return cachedInfo;
	}

	public final String getInterstitialId(Context context, String defaultId) {
		Intrinsics.checkNotNullParameter(context, "context");
		SiteInfo info = getConfig(context);
		if (info == null) {
			return defaultId;
		}
		String interstitialId = info.interstitialId;
		if (interstitialId == null) {
			return defaultId;
		}
		// A blank id, such as the empty string from a missing JSON key, falls back to defaultId.
		if (StringsKt.isBlank(interstitialId)) {
			interstitialId = null;
		}
		return interstitialId == null ? defaultId : interstitialId;
	}

	public final String getRewardId(Context context, String defaultId) {
		Intrinsics.checkNotNullParameter(context, "context");
		SiteInfo info = getConfig(context);
		if (info == null) {
			return defaultId;
		}
		// Same fallback as getInterstitialId: a null config or a null or blank rewardId returns
		// defaultId.
		String rewardId = info.rewardId;
		if (rewardId == null) {
			return defaultId;
		}
		if (StringsKt.isBlank(rewardId)) {
			rewardId = null;
		}
		return rewardId == null ? defaultId : rewardId;
	}
}
