// Stand-in for Firebase Analytics (not served): logged events and default parameters are kept in
// memory, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<String> eventNames = new ArrayList<>();
    private final List<Bundle> eventParams = new ArrayList<>();
    private Bundle defaultEventParameters;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        Bundle all = new Bundle();
        if (defaultEventParameters != null) {
            all.putAll(defaultEventParameters);
        }
        if (params != null) {
            all.putAll(params);
        }
        eventNames.add(name);
        eventParams.add(all);
    }

    public synchronized void setDefaultEventParameters(Bundle parameters) {
        defaultEventParameters = parameters == null ? null : new Bundle(parameters);
    }

    /** The names of the events logged so far, oldest first. */
    public synchronized List<String> getLoggedEvents() {
        // Not a Firebase method; hands out a copy.
        return new ArrayList<>(eventNames);
    }
}
