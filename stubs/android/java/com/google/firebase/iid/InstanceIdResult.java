// Stand-in for Firebase Instance ID (com.google.firebase.iid), written for this project; not the library's code.
package com.google.firebase.iid;

/** The install's instance id and its token. */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
