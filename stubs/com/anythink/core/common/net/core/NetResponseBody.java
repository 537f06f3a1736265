// Stand-in for the AnyThink SDK's response body contract (net.core).
package com.anythink.core.common.net.core;

import java.io.IOException;

public abstract class NetResponseBody {
    public abstract long contentLength();

    public abstract String string() throws IOException;

    public abstract String stringWithLineBreaks() throws IOException;
}
