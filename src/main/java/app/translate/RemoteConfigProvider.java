/*
 * Hands callers the shared Firebase Remote Config instance; the class holds no state and cannot be
 * instantiated.
 */
package app.translate;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The app's remote config. */
public final class RemoteConfigProvider {
    private RemoteConfigProvider() {
    }

    public static FirebaseRemoteConfig getRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }
}
