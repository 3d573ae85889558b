// Stand-in for Google Mobile Ads' internal flag registry (not served) as ClientStreamHolder reads it:
// with no server behind it, every flag answers its default.
package adsapi;

import com.google.android.gms.internal.ads.v7_2;

public final class Settings {
    public static final Settings instance = new Settings();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(v7_2 flag) {
            return flag.defaultValue;
        }
    }
}
