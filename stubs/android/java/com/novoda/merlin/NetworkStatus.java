// Stand-in for the Merlin network-status library (com.novoda.merlin), written for this project; not the library's code.
package com.novoda.merlin;

/** Whether a network connection is available. */
public final class NetworkStatus {

    private final boolean available;

    private NetworkStatus(boolean available) {
        this.available = available;
    }

    public static NetworkStatus from(boolean available) {
        return new NetworkStatus(available);
    }

    public static NetworkStatus newAvailableInstance() {
        return new NetworkStatus(true);
    }

    public static NetworkStatus newUnavailableInstance() {
        return new NetworkStatus(false);
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NetworkStatus && ((NetworkStatus) o).available == available;
    }

    @Override
    public int hashCode() {
        return available ? 1 : 0;
    }

    @Override
    public String toString() {
        return "NetworkStatus{available=" + available + "}";
    }
}
