/*
 * Callback pair that NetBroadcastReceiver fires when connectivity comes up or goes down.
 */
package com.prilania.fed.liutopia.listener.net;

public interface NetChangeListener {
    void onNetUnConnected();
    void onNetConnected();
}
