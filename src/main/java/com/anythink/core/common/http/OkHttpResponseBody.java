package com.anythink.core.common.http;

import com.anythink.core.common.net.core.NetResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import okhttp3.ResponseBody;

/**
 * Single-use OkHttp body. The callers ask for gzip themselves, so OkHttp leaves the body zipped:
 * it is unwrapped here when it starts with the gzip magic, as HttpCall does, and read as
 * HttpResponseBody reads.
 */
public final class OkHttpResponseBody extends NetResponseBody {

    private final ResponseBody body;

    public OkHttpResponseBody(ResponseBody body) {
        this.body = body;
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public String string() throws IOException {
        return readString(false);
    }

    @Override
    public String stringWithLineBreaks() throws IOException {
        return readString(true);
    }

    private String readString(boolean includeLineBreaks) throws IOException {
        try {
            InputStream stream = body.byteStream();
            // request(2) buffers the first two bytes without consuming them, so the stream still
            // starts at byte 0 whether wrapped or not; a body under two bytes is read as plain
            // text.
            if (body.source().request(2) && body.source().getBuffer().getByte(0) == (byte) 0x1f
                    && body.source().getBuffer().getByte(1) == (byte) 0x8b) {
                stream = new GZIPInputStream(stream);
            }
            HttpResponseBody text = new HttpResponseBody(null, stream);
            return includeLineBreaks ? text.stringWithLineBreaks() : text.string();
        } finally {
            // Closing in finally releases the connection even when reading or unzipping throws;
            // the body cannot be read again afterwards.
            body.close();
        }
    }
}
