// Stand-in for Google's Facebook mediation adapter, written for this project; not the library's code.
package com.google.ads.mediation.facebook;

/** Only the log tag is used by the app. */
public final class FacebookMediationAdapter {

    public static final String TAG = "FacebookMediationAdapter";

    private FacebookMediationAdapter() {
    }
}
