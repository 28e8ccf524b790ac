// Stand-in for the Merlin network-status library (com.novoda.merlin), written for this project; not the library's code.
package com.novoda.merlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches ConnectivityManager.CONNECTIVITY_ACTION while bound and tells the registered listeners
 * when the connected state changes. Only the callback kinds enabled on the Builder are called.
 */
public class Merlin {

    private final Context context;
    private final boolean connectableEnabled;
    private final boolean disconnectableEnabled;
    private final boolean bindableEnabled;

    private final List<Connectable> connectables = new ArrayList<>();
    private final List<Disconnectable> disconnectables = new ArrayList<>();
    private final List<Bindable> bindables = new ArrayList<>();

    private BroadcastReceiver receiver;
    private boolean lastConnected;

    Merlin(Context context, boolean connectable, boolean disconnectable, boolean bindable) {
        this.context = context;
        this.connectableEnabled = connectable;
        this.disconnectableEnabled = disconnectable;
        this.bindableEnabled = bindable;
    }

    @SuppressWarnings("deprecation")
    public void bind() {
        lastConnected = MerlinsBeard.readConnected(context);
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    onConnectivityBroadcast();
                }
            };
            // Listens for CONNECTIVITY_ACTION broadcasts directly on the given context; the real
            // Merlin instead binds its own service to watch the network.
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        notifyBindables(NetworkStatus.from(lastConnected));
    }

    public void unbind() {
        BroadcastReceiver r = receiver;
        receiver = null;
        if (r != null) {
            try {
                context.unregisterReceiver(r);
            } catch (IllegalArgumentException ignored) {
                // already unregistered
            }
        }
    }

    public void registerConnectable(Connectable connectable) {
        if (connectable != null && !connectables.contains(connectable)) {
            connectables.add(connectable);
        }
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        if (disconnectable != null && !disconnectables.contains(disconnectable)) {
            disconnectables.add(disconnectable);
        }
    }

    public void registerBindable(Bindable bindable) {
        if (bindable == null) {
            return;
        }
        if (!bindables.contains(bindable)) {
            bindables.add(bindable);
        }
        if (receiver != null && bindableEnabled) {
            bindable.onBind(NetworkStatus.from(MerlinsBeard.readConnected(context)));
        }
    }

    private void onConnectivityBroadcast() {
        if (receiver == null) {
            return;
        }
        boolean connected = MerlinsBeard.readConnected(context);
        if (connected == lastConnected) {
            return;
        }
        lastConnected = connected;
        if (connected) {
            if (connectableEnabled) {
                for (Connectable c : new ArrayList<>(connectables)) {
                    c.onConnect();
                }
            }
        } else if (disconnectableEnabled) {
            for (Disconnectable d : new ArrayList<>(disconnectables)) {
                d.onDisconnect();
            }
        }
    }

    private void notifyBindables(NetworkStatus status) {
        if (!bindableEnabled) {
            return;
        }
        for (Bindable b : new ArrayList<>(bindables)) {
            b.onBind(status);
        }
    }

    public static class Builder {
        private boolean connectable;
        private boolean disconnectable;
        private boolean bindable;

        public Builder withConnectableCallbacks() {
            connectable = true;
            return this;
        }

        public Builder withDisconnectableCallbacks() {
            disconnectable = true;
            return this;
        }

        public Builder withBindableCallbacks() {
            bindable = true;
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin(MerlinsBeard.appContext(context), connectable, disconnectable, bindable);
        }
    }
}
