// Stand-in for GSYVideoPlayer's NetInfoModule (com.shuyu.gsyvideoplayer, not served by the registries): while the
// host is resumed it listens to Android's connectivity broadcasts and reports each change of connection type
// ("NONE", "WIFI", "MOBILE", ...) to its listener.
package com.shuyu.gsyvideoplayer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

public class NetInfoModule {
    public static final String CONNECTION_TYPE_NONE = "NONE";

    public interface NetChangeListener {
        void changed(String name);
    }

    private final Context context;
    private final NetChangeListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = getCurrentConnectionType();
            if (!type.equals(connectionType)) {
                connectionType = type;
                listener.changed(type);
            }
        }
    };
    private boolean registered;
    private String connectionType;

    public NetInfoModule(Context context, NetChangeListener listener) {
        this.context = context;
        this.listener = listener;
        this.connectionType = getCurrentConnectionType();
    }

    public String getCurrentConnectionType() {
        NetworkInfo info = NetworkUtils.activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return CONNECTION_TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "MOBILE";
        }
        return String.valueOf(info.getTypeName()).toUpperCase(Locale.US);
    }

    public void onHostResume() {
        if (!registered) {
            connectionType = getCurrentConnectionType();
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    public void onHostPause() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
