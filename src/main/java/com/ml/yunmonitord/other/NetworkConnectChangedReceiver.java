/*
 * Receiver that MyApplication registers, which turns Wi-Fi broadcasts into WIFI_CHANGED messages
 * on LiveDataBusController under the key "ConnectDeviceApFragment". It posts when Wi-Fi is
 * switched on and on every Wi-Fi network-state change. Other actions in the filter are logged
 * only.
 */
package com.ml.yunmonitord.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;

import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.util.EventType;

import java.util.Iterator;
import java.util.Set;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("WIFI状态", "actioin:" + action);
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {//这个监听wifi的打开与关闭，与wifi的连接无关
            // Defaults to -1 when the extra is missing; only WIFI_STATE_ENABLED posts a message,
            // so disabling or in-between states are ignored.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
            //WifiManager.WIFI_STATE_DISABLING//WifiManager.WIFI_STATE_DISABLED//WifiManager.WIFI_STATE_ENABLING//WifiManager.WIFI_STATE_ENABLED
            Log.e("WIFI状态", "wifiState:" + wifiState);
            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                LiveDataBusController.getInstance().sendBusMessage("ConnectDeviceApFragment", Message.obtain(null, EventType.WIFI_CHANGED));
            }
        }
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {//这个监听wifi的连接状态即是否连上了一个有效无线路由
            // Posted before the extra is read, so connecting and disconnecting both send
            // WIFI_CHANGED.
            LiveDataBusController.getInstance().sendBusMessage("ConnectDeviceApFragment", Message.obtain(null, EventType.WIFI_CHANGED));
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // The WifiManager is queried only when the NetworkInfo extra is present and its state
            // is CONNECTED.
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                State state = networkInfo.getState();
                boolean isConnected = state == State.CONNECTED;
                if (isConnected) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    wifiManager.getConnectionInfo();
                }
            }

        }
    }

    /**
     * Writes each key and value on its own line, each starting with a newline; EXTRA_WIFI_STATE is
     * read as an int and other keys through get. The bundle must be non-null.
     */
    private String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        Set<String> keys = bundle.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.equals(WifiManager.EXTRA_WIFI_STATE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
