// Stand-in for the AnyThink SDK's upload task, which the app does not carry: posts its body to the
// URL it was given, on a worker thread, and tells the callback.
package com.anythink.core.common.net.upload;

import com.anythink.core.common.http.HttpCall;
import com.anythink.core.common.net.core.NetClientConfig;
import com.anythink.core.common.net.core.NetRequest;
import com.anythink.core.common.net.core.NetResponse;
import com.anythink.core.common.utils.thread.TaskManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public abstract class UploadTask {
    protected int mode;
    protected String url;

    public void setMode(int mode, String url) {
        this.mode = mode;
        this.url = url;
    }

    protected abstract String buildBody();

    public void execute(final Callback callback) {
        TaskManager.getInstance().execute(() -> {
            NetRequest request = new NetRequest();
            request.url = url;
            request.method = "POST";
            request.headers = Collections.singletonMap("Content-Type", "application/json;charset=utf-8");
            request.body = buildBody().getBytes(StandardCharsets.UTF_8);
            NetClientConfig config = new NetClientConfig();
            config.connectTimeout = config.readTimeout = 10000;
            NetResponse response = new HttpCall(config).execute(request);
            if (response.error == null && response.code == 200) {
                callback.onSuccess(response.code);
            } else {
                callback.onFailure(response.error != null ? response.error : new IOException("HTTP " + response.code));
            }
        });
    }

    public interface Callback {
        void onSuccess(Object result);

        void onFailure(Throwable error);
    }
}
