/*
 * Stateless static helpers for string building, two-entry maps, RelativeLayout params, view lookup
 * and ad strategy lookup. The string methods either start a fresh StringBuilder from their
 * arguments or append to a builder the caller passes in and return its whole text. The strategy
 * helpers read the shared SdkManager instance: obtainConfig gets a StrategyManager, and
 * resolveConfig looks up its config by app id.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.common.inner.ui.thirdparty.ThirdPartyBannerATView;
import com.anythink.core.common.d.SdkManager;
import com.anythink.core.common.v.ResourceUtil;
import com.anythink.core.strategy.StrategyConfig;
import com.anythink.core.strategy.StrategyManager;
import com.lorradex.nw.UiResources;
import com.lorradex.zn.DensityUtil;

import java.util.HashMap;

public abstract class ViewStringHelper {

    public static StringBuilder newBuilderWith(String s1) {
        // Starting empty and then appending turns a null s1 into the text "null", whereas the
        // constructor form used below throws on a null s1.
        return new StringBuilder().append(s1);
    }

    public static StringBuilder newBuilderIntString(String s1, int i, String s2) {
        // For example ("id=", 7, ";") gives "id=7;".
        return new StringBuilder(s1).append(i).append(s2);
    }

    public static StringBuilder newBuilderLongString(String s1, long l, String s2) {
        return new StringBuilder(s1).append(l).append(s2);
    }

    public static StringBuilder newBuilderPair(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder newBuilderTriple(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3);
    }

    public static HashMap createPairMap(String s1, String s2, String s3, String s4) {
        HashMap map = new HashMap();
        // If s3 equals s1, the second put overwrites the first and the map holds one entry with
        // value s4.
        map.put(s1, s2);
        map.put(s3, s4);
        return map;
    }

    public static void putTwoEntries(int value, HashMap map, String key1, int mask, String key2) {
        // Both ints are boxed to Integer, and if key2 equals key1 only mask remains.
        map.put(key1, value);
        map.put(key2, mask);
    }

    public static boolean isTypeEqual(UiResources uiResources, String expected) {
        // TextUtils.equals is true when both strings are null or equal, so a null type matches a
        // null expected.
        return TextUtils.equals(uiResources.getEntry().getType(), expected);
    }

    public static String concatTwo(String s1, String s2) {
        return s1 + s2;
    }

    public static String concatThree(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static float lerp(float start, float end, float t, float granularity) {
        // Returns (start - end) * t + granularity, so start 10, end 4, t 0.5 and granularity 1
        // give 4.
        return (start - end) * t + granularity;
    }

    public static int hashAndScale(String s, int offset, int multiplier) {
        // The int arithmetic wraps on overflow. For example "a" hashes to 97, so offset 3 and
        // multiplier 2 give 200.
        return (s.hashCode() + offset) * multiplier;
    }

    public static int applyColorAndDp(String colorString, GradientDrawable drawable, Context context, float dp) {
        // parseColor accepts #RRGGBB, #AARRGGBB and some color names, and throws
        // IllegalArgumentException on anything else before the dp conversion runs.
        drawable.setColor(Color.parseColor(colorString));
        return DensityUtil.dpToPx(context, dp);
    }

    public static View findViewByResName(ThirdPartyBannerATView view, String name, String packageName) {
        // The id is resolved by name and package against the view's context, and only the view's
        // own subtree is searched.
        return view.findViewById(ResourceUtil.getViewId(view.getContext(), name, packageName));
    }

    public static RelativeLayout.LayoutParams createRelativeParams(int width, int height, int verb) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        // verb is a rule constant such as RelativeLayout.CENTER_IN_PARENT, added with no anchor.
        lp.addRule(verb);
        return lp;
    }

    public static RelativeLayout.LayoutParams createRelativeParamsWithRule(
            int width, int height, int rule0, int rule1) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        // rule1 is the anchor view id, or RelativeLayout.TRUE, for the rule given in rule0.
        lp.addRule(rule0, rule1);
        return lp;
    }

    /**
     * The lookup key comes from the shared SdkManager instance, so it must be set up before this is
     * called.
     */
    public static StrategyConfig resolveConfig(StrategyManager strategyManager) {
        return strategyManager.getStrategy(SdkManager.getInstance().getAppId());
    }

    public static StrategyManager obtainConfig() {
        return StrategyManager.getInstance(SdkManager.getInstance().getContext());
    }

    public static String appendLongAndString(long value, String suffix, StringBuilder sb) {
        // Mutates the caller's builder, so the returned string includes any text it already held.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        // exceptionLabel() is package-private in RecyclerView; this is its text from public members.
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concatStringInt(String s, int n) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(n);
        return sb.toString();
    }

    public static String concatStringIntString(String a, int b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String concatStringFragmentString(String a, Fragment f, String b) {
        StringBuilder sb = new StringBuilder(a);
        // append(Object) uses String.valueOf, so the fragment's toString appears, or "null" if it
        // is null.
        sb.append(f);
        sb.append(b);
        return sb.toString();
    }

    public static String concatStringPair(String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        return sb.toString();
    }

    public static String concatStringTriple(String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String concatFiveStrings(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb.toString();
    }

    public static String appendIntAndChar(StringBuilder sb, int n, char c) {
        sb.append(n);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntAndString(StringBuilder sb, int n, String s) {
        sb.append(n);
        sb.append(s);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendErrorMessage(Throwable t, StringBuilder sb) {
        // A throwable with no message appends the text "null".
        sb.append(t.getMessage());
        return sb.toString();
    }
}
