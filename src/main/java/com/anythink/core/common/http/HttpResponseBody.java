/*
 * Wraps an open HttpURLConnection and its response stream as a NetResponseBody; HttpCall creates
 * it for 200 responses. Both string methods read the stream line by line to its end and then close
 * the readers, the stream and the connection, so the text can be read only once. contentLength
 * reads only the header and leaves the stream untouched.
 */
package com.anythink.core.common.http;

import com.anythink.core.common.net.core.NetResponseBody;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponseBody extends NetResponseBody {

    /**
     * Owned by this body; readString disconnects it when reading finishes, or right away when
     * there is no stream.
     */
    private final HttpURLConnection connection;
    private final InputStream stream;

    public HttpResponseBody(HttpURLConnection connection, InputStream stream) {
        this.connection = connection;
        this.stream = stream;
    }

    @Override
    public long contentLength() {
        try {
            // The Content-Length header, as OkHttp's body gives it (-1 when unknown); the stream
            // is left for the string calls.
            if (connection != null) {
                return connection.getContentLength();
            }
        } catch (Throwable t) {
            // A failure while reading the header reports 0, the same as a missing connection,
            // which is different from the -1 that means an unknown length.
            return 0;
        }
        return 0;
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
        // A null stream, for example when getInputStream threw in HttpCall, yields an empty string
        // after the connection is released.
        if (stream == null) {
            try {
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Throwable e) {
                //ignore
            }
            return "";
        }

        InputStreamReader isr = null;
        BufferedReader reader = null;
        try {
            // With no charset given, the reader decodes with the platform default charset.
            isr = new InputStreamReader(stream);
            reader = new BufferedReader(isr);
            String line;
            StringBuilder sb = new StringBuilder();
            // readLine strips \n, \r\n and \r terminators; for example, "a\r\nb" gives "ab" from
            // string() and "a\nb\n" from stringWithLineBreaks().
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                if (includeLineBreaks) {
                    sb.append('\n');
                }
            }
            return sb.toString();
        } finally {
            // These closes run even when reading throws; each is guarded on its own so that one
            // failure does not skip the rest.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable e) {
                //ignore
            }
            try {
                if (isr != null) {
                    isr.close();
                }
            } catch (Throwable e) {
                //ignore
            }

            try {
                if (stream != null) {
                    stream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Throwable e) {
                //ignore
            }
        }
    }
}
