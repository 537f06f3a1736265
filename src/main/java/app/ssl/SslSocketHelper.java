/*
 * Turns on TLS session tickets for a platform SSLSocket, which lets sessions resume faster.
 */
package app.ssl;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class SslSocketHelper {

    public static void enableSessionTickets(SSLSocket sslSocket) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }
}
