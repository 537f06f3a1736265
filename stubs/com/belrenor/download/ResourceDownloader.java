// Stand-in for the belrenor SDK's resource downloader, not carried in this app: one HTTP GET of the
// URL, whose body the subclass saves; onSaved runs after a successful save.
package com.belrenor.download;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class ResourceDownloader {
    public final String url;
    public Runnable onSaved;

    public ResourceDownloader(String url) {
        this.url = url;
    }

    public abstract void onStart();

    public abstract void onFail(String message);

    public abstract void execute(DownloadTask task);

    public abstract boolean saveStream(InputStream stream);

    public final void start() {
        execute(new DownloadTask() {
            @Override
            public void run() {
                fetch();
            }
        });
    }

    private void fetch() {
        onStart();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                onFail("http code " + code);
                return;
            }
            boolean saved;
            try (InputStream stream = connection.getInputStream()) {
                saved = saveStream(stream);
            }
            connection.disconnect();
            if (!saved) {
                onFail("save fail");
            } else if (onSaved != null) {
                onSaved.run();
            }
        } catch (Throwable e) {
            onFail(String.valueOf(e.getMessage()));
        }
    }
}
