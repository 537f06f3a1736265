/*
 * Lazily creates one shared holder that hands out OkHttp clients configured from a
 * NetClientConfig. Both clients share a single connection pool holding up to 10 idle connections
 * for 1 minute. Each also gets a Dispatcher whose tasks run on the TaskManager executor through
 * DirectExecutor. getClient keeps one default client and a second client for configs that carry
 * their own NetDns, which DnsResolver adapts to OkHttp. The private pool helpers report counts and
 * can schedule evictAll as a background task.
 */
package com.anythink.core.common.http;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import com.anythink.core.common.net.core.NetClientConfig;
import com.anythink.core.common.net.core.NetDns;
import com.anythink.core.common.thread.NamedRunnable;
import com.anythink.core.common.utils.thread.TaskManager;
import com.anythink.core.common.thread.ThreadNames;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class HttpClientHolder {

    private static final String TAG = "d";

    /**
     * Default client: created on the first getClient call without a NetDns and then reused
     * unchanged, so later configs' timeouts do not affect it.
     */
    private volatile OkHttpClient client;
    /**
     * Client for configs with a NetDns; each such call rebuilds it from the previous one with the
     * new resolver, keeping the first config's timeouts.
     */
    private volatile OkHttpClient dnsClient;

    /**
     * Shared by every Dispatcher built here, so OkHttp's asynchronous calls run on TaskManager
     * threads.
     */
    private final ExecutorService executor = new DirectExecutor();
    /**
     * Shared by both clients so a connection opened by either can be reused by the other.
     */
    private final ConnectionPool connectionPool = new ConnectionPool(10, 1, TimeUnit.MINUTES);

    private static volatile HttpClientHolder instance;

    /**
     * Double-checked locking: the volatile field plus the class lock make racing first callers
     * share one holder.
     */
    public static HttpClientHolder getInstance() {
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }

    private HttpClientHolder() {
    }

    // Returns the idle connection count and evicts the pool in the background when it is not empty
    private int evictIdleConnections() {
        try {
            if (connectionPool != null) {
                // The count is read before eviction is scheduled, so the returned value is the
                // idle count at call time, not after cleanup.
                final int count = connectionPool.idleConnectionCount();
                if (count > 0) {
                    TaskManager.getInstance().execute(new NamedRunnable(ThreadNames.idleCleanup, new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // evictAll closes idle connections; connections in use are left
                                // alone.
                                getConnectionPool(HttpClientHolder.this).evictAll();
                            } catch (Throwable t) {
                                //ignore
                            }
                        }
                    }));
                }
                return count;
            }
        } catch (Throwable t) {
            //ignore
        }
        return 0;
    }

    /**
     * Counts every pooled connection, in use or idle, unlike getIdleCount below.
     */
    private int getConnectionCount() {
        if (connectionPool != null) {
            return connectionPool.connectionCount();
        }
        return 0;
    }

    private int getIdleCount() {
        if (connectionPool != null) {
            return connectionPool.idleConnectionCount();
        }
        return 0;
    }

    // A config with its own DNS gets a client using that DNS; otherwise the shared default client is used
    public synchronized OkHttpClient getClient(NetClientConfig netClientConfig) {

        // The method is synchronized, so concurrent callers never build the default client twice
        // or interleave rebuilds of dnsClient.
        OkHttpClient originClient = null;
        final NetDns dnsResolver = netClientConfig.dns;
        if (dnsResolver != null) {
            if (dnsClient == null) {
                dnsClient = new OkHttpClient.Builder()
                        .writeTimeout(netClientConfig.writeTimeout, netClientConfig.writeTimeoutUnit)
                        .readTimeout(netClientConfig.readTimeout, netClientConfig.readTimeoutUnit)
                        .connectTimeout(netClientConfig.connectTimeout, netClientConfig.connectTimeoutUnit)
                        .connectionPool(connectionPool)
                        .dispatcher(new Dispatcher(executor))
                        .dns(new DnsResolver(dnsResolver))
                        .build();
            } else {
                // newBuilder copies the timeouts, pool and dispatcher, so only the resolver
                // changes; a client returned earlier keeps its old resolver.
                dnsClient = dnsClient.newBuilder().dns(new DnsResolver(dnsResolver)).build();
            }
            originClient = dnsClient;
        }

        // Without a NetDns the default client is returned; for example, if the first such call
        // asks for a 10-second read timeout, every later default caller gets 10 seconds.
        if (originClient == null) {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .writeTimeout(netClientConfig.writeTimeout, netClientConfig.writeTimeoutUnit)
                        .readTimeout(netClientConfig.readTimeout, netClientConfig.readTimeoutUnit)
                        .connectTimeout(netClientConfig.connectTimeout, netClientConfig.connectTimeoutUnit)
                        .connectionPool(connectionPool)
                        .dispatcher(new Dispatcher(executor))
                        .build();
            }
            originClient = client;
        }

        return originClient;
    }

    /**
     * Adapts a NetDns to OkHttp's Dns interface, falling back to the system resolver when
     * constructed with null.
     */
    public static final class DnsResolver implements Dns {

        private final NetDns client;

        public DnsResolver(NetDns client) {
            this.client = client;
        }

        @Override
        public List<InetAddress> lookup(String host) throws UnknownHostException {
            if (client != null) {
                return client.lookup(host);
            }
            return Dns.SYSTEM.lookup(host);
        }
    }

    /**
     * Runs each task on the shared TaskManager executor. The lifecycle methods do nothing, so
     * this executor never reports shutdown.
     */
    public static final class DirectExecutor extends AbstractExecutorService {
        @Override
        public void execute(Runnable command) {
            // Tasks are handed off rather than run on the calling thread; the Dispatcher's own
            // request limits still decide when they are submitted.
            TaskManager.getInstance().getExecutor().execute(command);
        }

        @Override
        public void shutdown() {

        }

        @Override
        public List<Runnable> shutdownNow() {
            // Nothing is tracked, so no pending tasks are ever returned.
            return Collections.emptyList();
        }

        @Override
        public boolean isShutdown() {
            return false;
        }

        @Override
        public boolean isTerminated() {
            return false;
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return false;
        }
    }

    /**
     * Lets the eviction task's anonymous Runnable reach the pool of a given holder.
     */
    public static ConnectionPool getConnectionPool(HttpClientHolder httpClientHolder) {
        return httpClientHolder.connectionPool;
    }
}
