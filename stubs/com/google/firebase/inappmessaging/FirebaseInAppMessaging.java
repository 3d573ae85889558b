// Stand-in for Firebase In-App Messaging (not served): keeps its two settings and never shows a
// message.
package com.google.firebase.inappmessaging;

public final class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;

    private boolean automaticDataCollectionEnabled;
    private boolean messagesSuppressed;

    private FirebaseInAppMessaging() {
    }

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseInAppMessaging();
        }
        return instance;
    }

    public void setAutomaticDataCollectionEnabled(boolean enabled) {
        automaticDataCollectionEnabled = enabled;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        messagesSuppressed = Boolean.TRUE.equals(suppressed);
    }
}
