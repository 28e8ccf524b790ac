// Stand-in for the Merlin network-status library (com.novoda.merlin), written for this project; not the library's code.
package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/** Answers "is the device connected right now?" from ConnectivityManager. */
public class MerlinsBeard {

    private final Context context;

    MerlinsBeard(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return readConnected(context);
    }

    /** Shared reading used by Merlin too: active network present and connected. */
    @SuppressWarnings("deprecation")
    static boolean readConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            Log.w("MerlinsBeard", "Cannot read network state", e);
            return false;
        }
    }

    static Context appContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    public static class Builder {
        public MerlinsBeard build(Context context) {
            return new MerlinsBeard(appContext(context));
        }
    }
}
