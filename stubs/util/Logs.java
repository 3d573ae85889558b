// Stand-in for Google Mobile Ads' internal logger (not served): warnings go to Android's log under
// the SDK's "Ads" tag.
package util;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
