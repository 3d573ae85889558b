package preload;

import java.util.HashSet;
import java.util.Set;

// Stand-in for Google Mobile Ads' internal preload registry (not served): the registered keys, guarded by lock.
// refresh() drops nothing here, since the stand-in keeps no expiring entries.
public class AdRegistry {
    public final Object lock = new Object();
    public final Set<String> keys = new HashSet<>();

    public void refresh() {
    }
}
