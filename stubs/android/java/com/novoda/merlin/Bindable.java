// Stand-in for the Merlin network-status library (com.novoda.merlin), written for this project; not the library's code.
package com.novoda.merlin;

/** Called with the current status when Merlin is bound (or when registered while bound). */
public interface Bindable {
    void onBind(NetworkStatus networkStatus);
}
