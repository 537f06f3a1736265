// Stand-in for the belrenor SDK's MRAID script saver, not carried in this app: stores the script as
// files/mraid.js, remembers its URL in sdm_adx_rp_sdk/mraid_js, and ends the download.
package com.belrenor.mraid;

import android.content.Context;

import com.belrenor.net.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;

public final class MraidJsSaveCallback implements DownloadRequest.Callback {
    public final MraidJsManager manager;
    public final Context context;
    public final String url;

    public MraidJsSaveCallback(MraidJsManager manager, Context context, String url) {
        this.manager = manager;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onSuccess(byte[] body) {
        try (FileOutputStream output = new FileOutputStream(new File(context.getFilesDir(), "mraid.js"))) {
            output.write(body);
            context.getSharedPreferences("sdm_adx_rp_sdk", Context.MODE_PRIVATE).edit().putString("mraid_js", url).apply();
        } catch (Exception ignored) {
        }
        finish();
    }

    @Override
    public void onFail(String message) {
        finish();
    }

    private void finish() {
        synchronized (manager) {
            manager.downloading = false;
        }
    }
}
