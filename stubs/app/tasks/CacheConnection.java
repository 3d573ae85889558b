package app.tasks;

import android.os.Binder;

import com.google.android.gms.internal.ads.j6_2;

// Stand-in for Google Mobile Ads' cache-service connection (not served; the same role as ClientStreamHolder's
// releaseClient): disconnect drops the cache client once, under the connection's lock.
public class CacheConnection {
    public final Object lock = new Object();
    public j6_2 client;

    public static void disconnect(CacheConnection connection) {
        synchronized (connection.lock) {
            if (connection.client != null) {
                connection.client.disconnect();
                connection.client = null;
                Binder.flushPendingCommands();
            }
        }
    }
}
