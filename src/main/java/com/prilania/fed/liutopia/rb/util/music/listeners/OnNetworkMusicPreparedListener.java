/*
 * Callback interface with two no-argument notifications, onPrepared and onStop.
 */
package com.prilania.fed.liutopia.rb.util.music.listeners;

public interface OnNetworkMusicPreparedListener {
    void onPrepared();
    void onStop();
}
