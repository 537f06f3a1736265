// Stand-in for the belrenor SDK's resource file cache, not carried in this app: files under the
// app's cache folder, one folder per type (1 image, 3 resource/poster, 4 video), named by
// HashUtil.hash of their URL.
package com.belrenor.cache;

import com.belrenor.sdk.core.SDKContext;
import com.belrenor.util.HashUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCacheManager {
    private static final FileCacheManager instance = new FileCacheManager();

    public static FileCacheManager getInstance() {
        return instance;
    }

    public String getFilePath(int type, String name) {
        File dir = new File(SDKContext.getInstance().getContext().getCacheDir(), "sdm_res/" + type);
        dir.mkdirs();
        return new File(dir, name).getPath();
    }

    public boolean saveFile(int type, String name, InputStream input) {
        File target = new File(getFilePath(type, name));
        File part = new File(target.getPath() + ".part");
        try (OutputStream output = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) > 0) {
                output.write(buffer, 0, count);
            }
        } catch (Exception e) {
            part.delete();
            return false;
        }
        return part.renameTo(target);
    }

    /** The cached file of a URL, or null when it is not there. */
    public static String getCachedResource(int type, String url) {
        String path = instance.getFilePath(type, HashUtil.hash(url));
        return new File(path).exists() ? path : null;
    }
}
