// Stand-in for the Merlin network-status library (com.novoda.merlin), written for this project; not the library's code.
package com.novoda.merlin;

/** Called when the device goes from connected to disconnected. */
public interface Disconnectable {
    void onDisconnect();
}
