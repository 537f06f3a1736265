/*
 * Executes NetRequest objects through the shared OkHttp client from HttpClientHolder, either
 * blocking with execute or asynchronously with enqueue. buildRequest converts the request's
 * headers, method, content type and body into an OkHttp Request, adding a User-Agent from
 * DeviceUtils when the caller gave none. toResponse converts an OkHttp Response or a throwable
 * into a NetResponse, merging repeated headers into lists. Failures therefore reach the caller as
 * a response carrying an error rather than as an exception. The most recently created Call is kept
 * so that cancel can stop it.
 */
package com.anythink.core.common.http;

import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.anythink.core.common.net.core.NetCall;
import com.anythink.core.common.net.core.NetCallback;
import com.anythink.core.common.net.core.NetClientConfig;
import com.anythink.core.common.net.core.NetRequest;
import com.anythink.core.common.net.core.NetResponse;
import com.anythink.core.common.utils.DeviceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class OkHttpCall extends NetCall {

    /**
     * Reassigned by each execute or enqueue, so cancel affects only the latest call.
     */
    private Call call;

    public OkHttpCall(NetClientConfig clientConfig) {
        super(clientConfig);
    }

    @Override
    public NetResponse execute(NetRequest request) {
        try {
            // The call is stored before execute blocks, so cancel from another thread can stop it;
            // the resulting IOException is caught below and returned as the response error.
            return toResponse(request, (call = getClient(config).newCall(buildRequest(request))).execute(), null);
        } catch (Throwable t) {
            return toResponse(request, null, t);
        }
    }

    @Override
    public void enqueue(final NetRequest request, final NetCallback callback) {
        try {
            call = getClient(config)
                    .newCall(buildRequest(request));
            // Both outcomes, and any failure while building the request, reach the callback
            // through onResponse alone, with the error set on failure.
            call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call c, Response response) {
                            callback.onResponse(toResponse(request, response, null));
                        }

                        @Override
                        public void onFailure(Call c, IOException e) {
                            callback.onResponse(toResponse(request, null, e));
                        }
                    });
        } catch (Throwable t) {
            callback.onResponse(toResponse(request, null, t));
        }
    }

    @Override
    public void cancel() {
        try {
            Call c = call;
            // isCanceled avoids canceling twice; before any call has been created there is nothing
            // to cancel.
            if (c != null && !c.isCanceled()) {
                c.cancel();
            }
        } catch (Throwable t) {
            //ignore
        }
    }

    /**
     * The error is set first, so a null throwable leaves it empty; if converting the response
     * throws, that throwable replaces it.
     */
    public static NetResponse toResponse(final NetRequest request, Response response, Throwable t) {

        final NetResponse.NetResponseBuilder resBuilder = new NetResponse.NetResponseBuilder()
                .request(request)
                .error(t);

        if (response != null) {
            try {
                resBuilder.code(response.code());
                resBuilder.message(response.message());

                final Map<String, List<String>> headerMap = new HashMap<>();
                final Headers headers = response.headers();
                String name;
                String value;
                List<String> values;
                for (int index = 0; index < headers.size(); index++) {
                    name = headers.name(index);
                    value = headers.value(index);

                    // Values for a repeated name are grouped in arrival order, and an exact
                    // duplicate value is kept once; for example, two "Set-Cookie: a" lines give
                    // [a].
                    values = headerMap.get(name);
                    if (values != null) {
                        if (!values.contains(value)) {
                            values.add(value);
                        }
                    } else {
                        values = new ArrayList<>();
                        values.add(value);
                        headerMap.put(name, values);
                    }
                }
                resBuilder.headers(headerMap);

                final ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // The body is wrapped unread; consuming it is left to the caller.
                    resBuilder.body(new OkHttpResponseBody(responseBody));
                }
            } catch (Throwable throwable) {
                resBuilder.error(throwable);
            }
        }

        return resBuilder.build();
    }

    private static OkHttpClient getClient(NetClientConfig netClientConfig) {
        return HttpClientHolder.getInstance().getClient(netClientConfig);
    }

    private static Request buildRequest(NetRequest netRequest) {

        final Headers.Builder headerBuilder = new Headers.Builder();

        final Map<String, String> netHeaders = netRequest.headers;
        // The User-Agent is added only when the caller's map has no "User-Agent" key; the key
        // check is exact and case-sensitive.
        if (netHeaders != null && !netHeaders.isEmpty()) {
            for (Map.Entry<String, String> next : netHeaders.entrySet()) {
                headerBuilder.add(next.getKey(), next.getValue());
            }

            if (!netHeaders.containsKey("User-Agent")) {
                String ua = DeviceUtils.getUserAgent();
                if (!TextUtils.isEmpty(ua)) {
                    headerBuilder.add("User-Agent", ua);
                }
            }
        } else {
            String ua = DeviceUtils.getUserAgent();
            if (!TextUtils.isEmpty(ua)) {
                headerBuilder.add("User-Agent", ua);
            }
        }

        final Request.Builder reqBuilder;
        // Only an exact "GET" builds a request without a body; any other value goes through
        // method() with a body made from contentType and body, and any exception raised while
        // building is returned by execute or enqueue as the response error.
        if (Objects.equals(netRequest.method, "GET")) {
            reqBuilder = new Request.Builder()
                    .url(netRequest.url)
                    .get();
        } else {
            final RequestBody requestBody = RequestBody.create(MediaType.parse(netRequest.contentType), netRequest.body);
            reqBuilder = new Request.Builder()
                    .url(netRequest.url)
                    .method(netRequest.method, requestBody);
        }

        return reqBuilder
                .headers(headerBuilder.build())
                .build();
    }
}
