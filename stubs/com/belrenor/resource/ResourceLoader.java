// Stand-in for the belrenor SDK's extra-resource preloader, not carried in this app: downloads the
// URL into files/sdm_resource, named by HashUtil.hash of the URL.
package com.belrenor.resource;

import android.content.Context;

import com.belrenor.net.DownloadRequest;
import com.belrenor.util.HashUtil;

import java.io.File;
import java.io.FileOutputStream;

public final class ResourceLoader {
    public static final ResourceLoader INSTANCE = new ResourceLoader();

    public void preload(Context context, String url) {
        File dir = new File(context.getFilesDir(), ResourceConstants.RESOURCE_DIR);
        new DownloadRequest(url).start(3, new DownloadRequest.Callback() {
            @Override
            public void onSuccess(byte[] body) {
                dir.mkdirs();
                try (FileOutputStream output = new FileOutputStream(new File(dir, HashUtil.hash(url)))) {
                    output.write(body);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFail(String message) {
            }
        });
    }
}
