package shared;

import com.google.android.gms.internal.ads.v7_2;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Google Mobile Ads' flag registry (not served): store.a(flag) answers a value set for the flag, else
// its default.
public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Store store = new Store();

    public static final class Store {
        public final Map<v7_2, Object> values = new HashMap<>();

        public Object a(v7_2 flag) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }
    }
}
