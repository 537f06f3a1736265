// Stand-in for the belrenor SDK's file download request, not carried in this app: one HTTP GET on
// a background thread; the body goes to the callback.
package com.belrenor.net;

import com.belrenor.download.DownloadTask;
import com.belrenor.download.ResourceDownloader;
import com.belrenor.thread.TaskManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class DownloadRequest {
    public final String url;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public void start(int pool, Callback callback) {
        new ResourceDownloader(url) {
            @Override
            public void onStart() {
            }

            @Override
            public void onFail(String message) {
                callback.onFail(message);
            }

            @Override
            public void execute(DownloadTask task) {
                TaskManager.getInstance().runDownloadTask(task, pool);
            }

            @Override
            public boolean saveStream(InputStream stream) {
                try {
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = stream.read(buffer)) > 0) {
                        output.write(buffer, 0, count);
                    }
                    callback.onSuccess(output.toByteArray());
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }.start();
    }

    public interface Callback {
        void onSuccess(byte[] body);

        void onFail(String message);
    }
}
