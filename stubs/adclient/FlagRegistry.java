// Stand-in for a Google Mobile Ads internal (not served): reads an SDK flag's value, which here is
// always its default.
package adclient;

import com.google.android.gms.internal.ads.v7_2;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final FlagRegistry flags = this;

    public Object a(v7_2 flag) {
        return flag.defaultValue;
    }
}
