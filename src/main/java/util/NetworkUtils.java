/*
 * Reports connectivity through the deprecated ConnectivityManager.getActiveNetworkInfo call.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network state. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** Whether a network connection is up. */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network also counts as offline.
        return info != null && info.isConnected();
    }
}
