package multidex;

import android.content.Context;
import androidx.multidex.MultiDex;
import java.io.File;

/**
 * The parts of androidx.multidex that the application's inlined MultiDex.install names; the
 * installation itself hands on to {@link MultiDex#install(Context)}.
 */
public final class MultiDexInstaller {
    /** Whether the VM loads secondary dex files itself (ART, VM version 2.1 or later). */
    public static final boolean vmSupportsMultidex = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    /**
     * Worked examples: "2.1.0" gives 2 and 1, so true. "1.6.0" gives false. "2" has minor 0, so
     * false. "2.1-x" still reads 2.1. A null or unparsable version gives false.
     */
    static boolean isVmMultidexCapable(String version) {
        if (version == null) {
            return false;
        }
        String[] parts = version.split("\\.");
        try {
            int major = Integer.parseInt(parts[0].replaceAll("\\D.*", ""));
            int minor = parts.length > 1 ? Integer.parseInt(parts[1].replaceAll("\\D.*", "")) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void install(Context context, File sourceApk, File dataDir) {
        MultiDex.install(context);
    }
}
