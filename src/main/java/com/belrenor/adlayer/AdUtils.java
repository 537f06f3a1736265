/*
 * Static helpers that pick the package an ad points at and turn the ad's status code into a yes/no
 * answer built from install checks on that package or on a fixed one; getTargetPackage feeds the
 * status-3 branch of isAppInstalled.
 */
package com.belrenor.adlayer;

import android.content.Context;
import android.text.TextUtils;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.util.DensityUtil;

public abstract class AdUtils {
    /**
     * The package to open for the ad: adType, then packageName, then disclaimer; an empty string
     * for a null ad or when all are empty.
     */
    public static String getTargetPackage(AdOffer ad) {
        if (ad == null) return "";
        if (!TextUtils.isEmpty(ad.adType)) {
            return ad.adType;
        }
        if (!TextUtils.isEmpty(ad.packageName)) {
            return ad.packageName;
        }
        if (!TextUtils.isEmpty(ad.disclaimer)) {
            return ad.disclaimer;
        }
        return "";
    }

    public static boolean isAppInstalled(Context context, AdOffer ad) {
        if (ad == null || context == null) return false;
        // Only statuses 1, 3, 4 and 6 are examined; any other status, like a null ad or context,
        // yields false.
        switch (ad.status) {
            case 1:
            case 4:
                // An empty adType gives true without running the install check.
                return TextUtils.isEmpty(ad.adType) || DensityUtil.isInstalled(context, ad.adType);
            case 6:
                // Status 6 checks a fixed package name rather than one taken from the ad; an empty
                // videoUrl short-circuits to true.
                return TextUtils.isEmpty(ad.videoUrl) || !DensityUtil.isInstalled(context, "com.tencent.mm");
            case 3:
                if (TextUtils.isEmpty(ad.sessionId) || TextUtils.isEmpty(ad.adType)) return true;
                // Both sessionId and adType are non-empty at this point, so getTargetPackage
                // returns adType and the empty check below cannot fire in this branch.
                String packageName = getTargetPackage(ad);
                return TextUtils.isEmpty(packageName) || !DensityUtil.isInstalled(context, packageName);
            default:
                break;
        }
        return false;
    }
}
