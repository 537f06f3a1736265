/*
 * Immutable record of six configuration strings that name the site, the app, the brand and the ad
 * placements; VestConfigLoader builds it from JSON. equals compares every field with a
 * null-tolerant check, hashCode chains the hashes of all fields with factor 31, and toString
 * prints them under the label Info.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewStringHelper;

public final class SiteInfo {

	public final String siteId;
	public final String appName;
	public final String brand;
	public final String adAppId;
	public final String rewardId;
	public final String interstitialId;

	public SiteInfo(String siteId, String appName, String brand, String adAppId, String rewardId, String interstitialId) {
		this.siteId = siteId;
		this.appName = appName;
		this.brand = brand;
		this.adAppId = adAppId;
		this.rewardId = rewardId;
		this.interstitialId = interstitialId;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SiteInfo)) {
			return false;
		}
		SiteInfo info = (SiteInfo) obj;
		if (!Intrinsics.areEqual(this.siteId, info.siteId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.appName, info.appName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.brand, info.brand)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.adAppId, info.adAppId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.rewardId, info.rewardId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.interstitialId, info.interstitialId)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Starts from siteId.hashCode() * 31, passes appName, brand, adAppId and rewardId in turn
		// through hashAndScale with factor 31, then adds the hash of interstitialId. Every field
		// is dereferenced here, so each must be non-null; the loader checks its optString results
		// for null before building the record.
		return this.interstitialId.hashCode() + ViewStringHelper.hashAndScale(this.rewardId, ViewStringHelper.hashAndScale(this.adAppId, ViewStringHelper.hashAndScale(this.brand, ViewStringHelper.hashAndScale(this.appName, this.siteId.hashCode() * 31, 31), 31), 31), 31);
	}

	@Override
	public final String toString() {
		// The text begins with Info(, not SiteInfo(.
		StringBuilder sb = new StringBuilder("Info(siteId=");
		sb.append(this.siteId);
		sb.append(", appName=");
		sb.append(this.appName);
		sb.append(", brand=");
		sb.append(this.brand);
		sb.append(", adAppId=");
		sb.append(this.adAppId);
		sb.append(", rewardId=");
		sb.append(this.rewardId);
		sb.append(", interstitialId=");
		return ViewStringHelper.appendTwoStrings(sb, this.interstitialId, ")");
	}
}
