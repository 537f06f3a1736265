/*
 * Builds a lookup from lower-cased asset file names to their paths under a prefix folder, filled
 * once through a recursive walk of the app's assets. A listing that fails is treated as an empty
 * folder, so a bad path gives fewer entries rather than an exception.
 */
package app.comic.ui;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;

import app.ads.CommonUtils;
import app.util.ViewStringHelper;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class AssetPathIndex {
    /**
     * Keys are bare file names, so files with the same name in different folders share a key, and
     * the one visited last wins.
     */
    public final HashMap assetPaths;
    public final Context context;
    public final String prefix;

    public AssetPathIndex(Context context, String prefix) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        this.context = context;
        this.prefix = prefix;
        this.assetPaths = new HashMap();
        // The whole tree is listed here on the calling thread before the object can be used.
        indexDirectory(prefix);
    }

    // Walks the asset folder recursively and maps each lower-cased file name to its full path.
    public final void indexDirectory(String path) {
        Context context = this.context;
        Object listResult;
        try {
            // A null listing and a failed listing both end as an empty array, so that folder adds
            // nothing.
            String[] list = context.getAssets().list(path);
            if (list != null) {
                listResult = list;
            } else {
                listResult = new String[0];
            }
        } catch (Throwable th) {
            listResult = new Result.Failure(th);
        }
        String[] names = (String[]) (listResult instanceof Result.Failure ? new String[0] : listResult);
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int count = 0;
        for (String name : names) {
            count++;
            if (count > 1) {
                sb.append((CharSequence) ", ");
            }
            CommonUtils.appendValue(sb, name, null);
        }
        sb.append((CharSequence) "");
        Intrinsics.checkNotNullExpressionValue(sb.toString(), "toString(...)");
        for (String name : names) {
            String childPath = ViewStringHelper.concatThree(path, "/", name);
            Object hasChildren;
            try {
                // A path counts as a folder only if its listing has entries; files, empty folders
                // and failed listings all take the file branch.
                String[] childList = context.getAssets().list(childPath);
                if (childList == null) {
                    childList = new String[0];
                }
                hasChildren = Boolean.valueOf(childList.length != 0);
            } catch (Throwable th2) {
                hasChildren = new Result.Failure(th2);
            }
            if (hasChildren instanceof Result.Failure) {
                hasChildren = Boolean.FALSE;
            }
            if (((Boolean) hasChildren).booleanValue()) {
                indexDirectory(childPath);
            } else {
                HashMap map = this.assetPaths;
                Intrinsics.checkNotNull(name);
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                // Locale.ROOT keeps the lower-casing independent of the device language; e.g.
                // Board.PNG is stored under board.png.
                String lowerCase = name.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                map.put(lowerCase, childPath);
            }
        }
    }
}
