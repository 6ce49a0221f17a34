package com.prilania.fed.liutopia.db.utils.music.listeners;

/**
 * Callbacks for a network music source becoming ready to play and stopping.
 */
public interface OnNetworkMusicPreparedListener {

    void onPrepared();

    void onStop();
}
