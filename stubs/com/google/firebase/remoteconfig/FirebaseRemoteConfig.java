// Stand-in for Firebase Remote Config (not served): nothing is fetched; a key answers the default
// that the app set for it, else "" for strings and 0 for numbers, as the real SDK does. getNumber
// and d are getDouble, e is getString, as the decompiled callers name them.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    public synchronized String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public long getLong(String key) {
        // Truncates, so "2.9" gives 2 here, where Firebase, parsing a long, gives 0.
        return (long) getDouble(key);
    }

    /** getDouble and getString as some of the decompiled callers name them. */
    public double getNumber(String key) {
        return getDouble(key);
    }

    public double d(String key) {
        return getDouble(key);
    }

    public String e(String key) {
        return getString(key);
    }
}
