/*
 * Locates comic assets and data. findAsset searches upward from the working directory for the
 * module's app/src/main/assets folder, and findMetadataValue pulls a keyed value out of text.
 * findComic looks up an entry in the catalog list, which a ComicLoaderTask builds lazily on first
 * access, so the first findComic call pays for loading.
 */
package app.comic;

import android.content.res.AssetManager;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ads.CommonUtils;
import app.comics.ComicLoaderTask;
import app.text.MatchResultImpl;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class AssetSource {
    
    public final AssetManager assets;
    /**
     * Lazy holding a List of Comic, read with getValue.
     */
    public final Lazy catalog;
    
    public AssetSource(AssetManager assets) {
        this.assets = assets;
        // Lazily computed list of comics
        this.catalog = LazyKt.lazy(new ComicLoaderTask(this, 6));
    }
    
    /**
     * Returns null when no folder from user.dir upward (or from "." if that property is unset) has
     * the assets folder, or when the path does not exist inside the first one found.
     */
    public static File findAsset(String relativeAssetPath) {
        String userDirProperty;
        File userDir = new File((userDirProperty = System.getProperty("user.dir")) == null ? "." : userDirProperty);
        // Walk up from the working directory to the first folder containing the module's assets
        Iterator it = SequencesKt.<File>generateSequence((Function0<File>) new ComicLoaderTask(userDir, 1), (Function1<File, File>) ParentFileMapper.INSTANCE).iterator();
        File relative = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            File dir = (File)it.next();
            Intrinsics.checkNotNullParameter(dir, "it");
            File candidate = FilesKt.resolve(dir, "app/src/main/assets");
            if (!candidate.isDirectory()) continue;
            relative = candidate;
            break;
        }
        File assetsDir = relative;
        if (assetsDir == null) {
            return null;
        }
        File file = FilesKt.resolve(assetsDir, relativeAssetPath);
        if (!file.exists()) {
            file = null;
        }
        return file;
    }
    
    /**
     * Matches a line that starts with the key, then a fullwidth colon, then the value; (?m) lets ^
     * and $ match at every line break, so the text may hold many lines. For "Author：  Ann  " and
     * key "Author" the result is "Ann"; with no match the result is null.
     */
    public static String findMetadataValue(String line, String key) {
        String escapedKey = Pattern.quote(key);
        Intrinsics.checkNotNullExpressionValue(escapedKey, "quote(...)");
        String string = "(?m)^" + escapedKey + "\uFF1A\\s*(.+?)\\s*$";
        Intrinsics.checkNotNullParameter(string, "pattern");
        Pattern patternCompile = Pattern.compile(string);
        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
        Matcher match = patternCompile.matcher(line);
        Intrinsics.checkNotNullExpressionValue(match, "matcher(...)");
        MatchResultImpl matchResult = CommonUtils.findMatch(match, 0, line);
        if (matchResult == null || (string = matchResult.getGroupValues().get(1)) == null) {
            return null;
        }
        return StringsKt.trim((CharSequence) string).toString();
    }
    
    /**
     * Linear scan returning the first comic whose id equals the argument, or null.
     */
    public final Comic findComic(String id) {
        Iterable comics = (List) catalog.getValue();
        Iterator iterator = comics.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Comic comic = (Comic)element;
            if (!Intrinsics.areEqual(comic.id, id)) continue;
            return comic;
        }
        return null;
    }
}
