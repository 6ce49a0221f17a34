/*
 * Turns connectivity broadcasts into connected or unconnected callbacks on the one
 * NetChangeListener given to setListener. Below Android M it reads the Wi-Fi and mobile
 * NetworkInfo from ConnectivityManager. From M on it reads the capabilities of the active network.
 * With no listener set, no callback is made.
 */
package com.prilania.fed.liutopia.listener.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

public class NetBroadcastReceiver extends BroadcastReceiver {
    private final String TAG = "NetBroadcastReceiver";
    /**
     * Each setListener call replaces this, so only one listener gets events, and setting null
     * stops delivery.
     */
    private NetChangeListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // On this path a broadcast counts as connected when Wi-Fi, mobile data or both report
        // connected, and as unconnected only when neither does.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null && mListener != null) {
                NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // If either NetworkInfo is missing, for example on a device without a mobile
                // radio, the event is dropped with no callback at all.
                if (wifiInfo == null || mobileInfo == null) {
                    return;
                }
                if (wifiInfo.isConnected() && mobileInfo.isConnected()) {
                    Log.i(TAG, "WIFI已连接,移动数据已连接");
                    mListener.onNetConnected();
                } else if (wifiInfo.isConnected() && (!mobileInfo.isConnected())) {
                    Log.i(TAG, "WIFI已连接,移动数据已断开");
                    mListener.onNetConnected();
                } else if ((!wifiInfo.isConnected()) && mobileInfo.isConnected()) {
                    Log.i(TAG, "WIFI已断开,移动数据已连接");
                    mListener.onNetConnected();
                } else {
                    Log.i(TAG, "WIFI已断开,移动数据已断开");
                    mListener.onNetUnConnected();
                }
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // Only the active network is read, so when Wi-Fi and cellular are both up the
                // result follows whichever one the system made the default.
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        Log.e(TAG, "wifi");
                        if (mListener != null) {
                            mListener.onNetConnected();
                        }
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        Log.e(TAG, "手机流量");
                        if (mListener != null) {
                            mListener.onNetConnected();
                        }

                    }
                } else {
                    Log.e(TAG, "没有网络");
                    if (mListener != null) {
                        mListener.onNetUnConnected();
                    }
                }
            }
        }
    }

    public void setListener(NetChangeListener mListener) {
        this.mListener = mListener;
    }
}
