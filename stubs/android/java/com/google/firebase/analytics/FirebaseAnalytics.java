// Stand-in for Firebase Analytics (com.google.firebase.analytics), written for this project; not the library's code.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Records events and the user id to the log only. */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored and one shared instance is returned; the real getInstance uses the
     * context to reach the app's analytics.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "logEvent " + name + " " + describe(params));
    }

    public void setUserId(String id) {
        Log.d(TAG, "setUserId " + id);
    }

    @SuppressWarnings("deprecation")
    private static String describe(Bundle params) {
        if (params == null) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        for (String key : params.keySet()) {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(key).append('=').append(params.get(key));
        }
        return sb.append('}').toString();
    }
}
