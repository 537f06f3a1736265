// Stand-in for the belrenor SDK's video downloader, not carried in this app: one HTTP GET of the
// video into the file cache (type 4), its progress kept in VideoCacheManager and told to the
// listener.
package com.belrenor.video;

import com.belrenor.cache.FileCacheManager;
import com.belrenor.download.DownloadTask;
import com.belrenor.download.ResourceDownloader;
import com.belrenor.thread.TaskManager;
import com.belrenor.util.HashUtil;
import com.belrenor.videocache.VideoCacheManager;

import java.io.InputStream;

public final class VideoDownloadTask {
    public final String url;
    public final Listener listener;
    public int status;

    public VideoDownloadTask(String url, Listener listener) {
        this.url = url;
        this.listener = listener;
    }

    public boolean canStart() {
        return url != null && !url.isEmpty() && status == 0;
    }

    public void prepare() {
        VideoCacheManager.getInstance().progress.put(url, 0);
    }

    public void start() {
        ResourceDownloader downloader = new ResourceDownloader(url) {
            @Override
            public void onStart() {
            }

            @Override
            public void onFail(String message) {
                status = 3;
                listener.onFail(message);
            }

            @Override
            public void execute(DownloadTask task) {
                TaskManager.getInstance().runDownloadTask(task, 4);
            }

            @Override
            public boolean saveStream(InputStream stream) {
                return FileCacheManager.getInstance().saveFile(4, HashUtil.hash(url), stream);
            }
        };
        downloader.onSaved = () -> {
            status = 2;
            VideoCacheManager.getInstance().progress.put(url, 100);
            listener.onProgress(100);
        };
        downloader.start();
    }

    public interface Listener {
        void onProgress(int percent);

        void onFail(String message);
    }
}
