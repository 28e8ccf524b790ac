// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging), written for this project; not the library's code.
package com.google.firebase.inappmessaging;

/** Keeps the two flags the app sets; shows no messages. */
public class FirebaseInAppMessaging {

    private static FirebaseInAppMessaging instance;

    private volatile boolean automaticDataCollectionEnabled = true;
    private volatile boolean messagesSuppressed;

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

    public boolean isAutomaticDataCollectionEnabled() {
        return automaticDataCollectionEnabled;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        messagesSuppressed = Boolean.TRUE.equals(suppressed);
    }

    public boolean areMessagesSuppressed() {
        return messagesSuppressed;
    }
}
