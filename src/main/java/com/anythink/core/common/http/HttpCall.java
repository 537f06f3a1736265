/*
 * Performs a blocking HTTP request over HttpURLConnection and turns the outcome into a NetResponse
 * built step by step. execute hands off to executeRequest, which opens the connection, applies the
 * method, timeouts and headers, writes a POST body, then branches on the status. A 200 wraps a
 * possibly gzip-unwrapped stream in an HttpResponseBody, and 301, 302 or 307 with an http Location
 * recurse after rewriting the request's url. Other codes record only headers. The canceled flag
 * set by cancel is checked at several points, enqueue does nothing, and any throwable is stored on
 * the response instead of propagating.
 */
package com.anythink.core.common.http;

import android.text.TextUtils;

import com.anythink.core.common.net.core.NetCall;
import com.anythink.core.common.net.core.NetCallback;
import com.anythink.core.common.net.core.NetClientConfig;
import com.anythink.core.common.net.core.NetRequest;
import com.anythink.core.common.net.core.NetResponse;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class HttpCall extends NetCall {

    /**
     * Set by cancel; executeRequest checks it before opening a connection, after a 200 status and
     * before following a redirect, answering with an InterruptedException error instead of a body.
     */
    private boolean canceled;

    public HttpCall(NetClientConfig clientConfig) {
        super(clientConfig);
    }

    private static final String METHOD_POST = "POST";
    private static final String METHOD_GET = "GET";

    @Override
    public NetResponse execute(NetRequest request) {
        return executeRequest(request);
    }

    /**
     * A redirect calls this method again with the same request object after replacing its url, so
     * the caller's NetRequest ends up holding the last redirect target.
     */
    private NetResponse executeRequest(NetRequest netRequest) {

        final NetResponse.NetResponseBuilder resBuilder = new NetResponse.NetResponseBuilder()
                .request(netRequest);

        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try {
            if (canceled) {
                resBuilder.error(new InterruptedException("canceled"));
                return resBuilder.build();
            }

            URL url = new URL(netRequest.url);
            conn = (HttpURLConnection) url.openConnection();
            String method = netRequest.method;
            // A null or empty method falls back to GET, so the POST and GET comparisons below work
            // on the resolved value.
            if (TextUtils.isEmpty(method)) {
                method = METHOD_GET;
            }
            conn.setRequestMethod(method);
            // POST enables output for the body and turns caching off; GET turns off automatic
            // redirects so the 3xx branch below can follow them itself.
            if (METHOD_POST.equals(method)) {
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
            } else if (METHOD_GET.equals(method)) {
                conn.setInstanceFollowRedirects(false);
            }
            // The long config values are narrowed to int; HttpURLConnection reads them as
            // milliseconds, and the config's unit fields are not consulted here.
            conn.setConnectTimeout((int) config.connectTimeout);
            conn.setReadTimeout((int) config.readTimeout);

            final Map<String, String> headers = netRequest.headers;
            if (headers != null && !headers.isEmpty()) {
                // Headers must be added before connect, because request properties cannot be
                // changed once the connection is open.
                for (Map.Entry<String, String> next : netRequest.headers.entrySet()) {
                    conn.addRequestProperty(next.getKey(), next.getValue());
                }
            }

            conn.connect();

            // The body is written only for POST and only when present; a POST with a null body
            // sends nothing.
            if (METHOD_POST.equals(method)) {
                byte[] body = netRequest.body;
                if (body != null) {
                    OutputStream os = conn.getOutputStream();
                    os.write(body);
                    os.flush();
                    os.close();
                }
            }

            // Reading the status code completes the request; the code is recorded for every branch
            // below.
            final int rcode = conn.getResponseCode();
            resBuilder.code(rcode);

            if (rcode == HttpURLConnection.HTTP_OK) {
                // A cancel that arrives after the status disconnects and returns with the code
                // already set plus the canceled error.
                if (canceled) {
                    resBuilder.error(new InterruptedException("canceled"));
                    conn.disconnect();
                    return resBuilder.build();
                }

                // The connection is left open here: HttpResponseBody takes the connection and
                // stream and closes both after reading the text.
                inputStream = readResponseStream(conn);
                resBuilder.body(new HttpResponseBody(conn, inputStream));

            } else if (rcode == HttpURLConnection.HTTP_MOVED_TEMP
                    || rcode == HttpURLConnection.HTTP_MOVED_PERM
                    || rcode == 307) {

                // Redirects are followed manually with the same request object
                if (!canceled) {
                    String location = conn.getHeaderField("Location");
                    // Only absolute http or https targets are followed; for example, a Location of
                    // "/next" is not followed, and the response keeps the 3xx code with no body.
                    if (location != null && location.toLowerCase().startsWith("http")) {
                        netRequest.url = location;
                        conn.disconnect();
                        return executeRequest(netRequest);
                    }
                } else {
                    resBuilder.error(new InterruptedException("canceled"));
                }

                conn.disconnect();

                return resBuilder.build();
            } else {
                // Any other status, for example 404 or 500, yields a response with the code and
                // headers but no body and no error.
                resBuilder.headers(conn.getHeaderFields());
                conn.disconnect();
            }

        } catch (Throwable t) {
            // On failure the stream, if already opened, and the connection are released with
            // errors ignored, and then the original throwable is recorded.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Throwable throwable) {
                //ignore
            }
            resBuilder.error(t);
        }
        return resBuilder.build();
    }

    @Override
    public void enqueue(NetRequest netRequest, NetCallback callback) {
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    /**
     * Returns the connection's input stream, or null when opening it throws, wrapped in
     * GZIPInputStream only when Content-Encoding says gzip and the first two bytes match.
     */
    private static InputStream readResponseStream(HttpURLConnection conn) {
        if (conn == null) {
            return null;
        }

        InputStream inputStream;
        try {
            inputStream = conn.getInputStream();
        } catch (Exception e) {
            inputStream = null;
        }
        if (inputStream != null) {
            String contentEncoding = conn.getHeaderField("Content-Encoding");
            if ("gzip".equalsIgnoreCase(contentEncoding)) {
                try {
                    byte[] data = new byte[2];
                    BufferedInputStream bis = new BufferedInputStream(inputStream);
                    // mark and reset let the two probe bytes be peeked and then delivered again by
                    // whichever stream is returned.
                    bis.mark(2);
                    int readLength = bis.read(data);
                    bis.reset();

                    // The bytes are combined little-endian to match how GZIP_MAGIC is defined:
                    // bytes 1f 8b give 0x8b1f.
                    int header = data[0] & 0xff | ((data[1] & 0xff) << 8);

                    // Only unwrap as gzip when the body really starts with the gzip magic number
                    if (readLength != -1 && header == GZIPInputStream.GZIP_MAGIC) {
                        inputStream = new GZIPInputStream(bis);
                    } else {
                        inputStream = bis;
                    }
                } catch (Exception e ) {
                    //ignore
                }
            }
        }
        return inputStream;
    }
}
