// Stand-in for Firebase (com.google.firebase), written for this project; not the library's code.
package com.google.firebase;

import android.content.Context;

/** Keeps the application context for the other Firebase stand-ins. */
public class FirebaseApp {

    private static FirebaseApp instance;

    private volatile Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Initialises once; later calls return the same instance. If called with a different
     * application (e.g. a new test's Application), the kept context is replaced by the new one.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = null;
        if (context != null) {
            app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        if (instance == null) {
            instance = new FirebaseApp(app);
        } else if (app != null && app != instance.applicationContext) {
            instance.applicationContext = app;
        }
        return instance;
    }

    /** The kept application context, or null when initializeApp was never called. */
    public static synchronized Context getStandInContext() {
        return instance == null ? null : instance.applicationContext;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
