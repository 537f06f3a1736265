package app.comic;

import V0.i;

import android.content.res.AssetManager;

import e1.o;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AssetSource {
    
    public final AssetManager assets;
    public final Q0.e characters;
    
    public AssetSource(AssetManager assets) {
        this.assets = assets;
        // Lazily computed list of comics
        var initializer = new R0.a(this, 6);
        var lv = new Q0.e();
        lv.b = initializer;
        lv.c = Q0.g.b;
        this.characters = lv;
    }
    
    /**
     * Returns null when no ancestor holds app/src/main/assets, or when the file is absent there.
     */
    public static File findAsset(String relativeAssetPath) {
        String userDirProperty;
        // An unset user.dir falls back to the current directory ".".
        File userDir = new File((userDirProperty = System.getProperty("user.dir")) == null ? "." : userDirProperty);
        // Walk up from the working directory to the first folder containing the module's assets
        Iterator it = new V0.g(new R0.a(userDir, 1), ParentFileMapper.INSTANCE, 1).iterator();
        File relative = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            File it2 = (File)it.next();
            X0.f.e(it2, "it");
            File candidate = i.v(it2, "app/src/main/assets");
            // The first ancestor whose assets folder is a directory wins; plain files are skipped.
            if (!candidate.isDirectory()) continue;
            relative = candidate;
            break;
        }
        File assetsDir = relative;
        if (assetsDir == null) {
            return null;
        }
        File file = i.v(assetsDir, relativeAssetPath);
        if (!file.exists()) {
            file = null;
        }
        return file;
    }
    
    /**
     * line may hold several lines; multiline mode anchors the key at any line start.
     */
    public static String findMetadataValue(String line, String key) {
        // Quoting makes regex metacharacters in key match literally.
        String escapedKey = Pattern.quote(key);
        X0.f.d(escapedKey, "quote(...)");
        String string = "(?m)^" + escapedKey + "\uFF1A\\s*(.+?)\\s*$";
        X0.f.e(string, "pattern");
        Pattern patternCompile = Pattern.compile(string);
        X0.f.d(patternCompile, "compile(...)");
        Matcher match = patternCompile.matcher(line);
        X0.f.d(match, "matcher(...)");
        e1.e matchResult = M0.g.d(match, 0, line);
        if (matchResult == null || (string = (String)((e1.d)matchResult.a()).get(1)) == null) {
            return null;
        }
        return o.N(string).toString();
    }
    
    /**
     * Linear scan returning the first comic with a matching id, or null.
     */
    public final Comic findComic(String id) {
        Iterable comics = (Iterable)(List)characters.a();
        Iterator iterator = comics.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Comic comic = (Comic)element;
            if (!X0.f.b(comic.id, id)) continue;
            return (Comic)element;
        }
        return null;
    }
}
