/*
 * Extends the rb-package listener of the same name and declares callbacks for music prepared and
 * stopped.
 */
package com.prilania.fed.liutopia.db.utils.music.listeners;

public interface OnNetworkMusicPreparedListener
        extends com.prilania.fed.liutopia.rb.util.music.listeners.OnNetworkMusicPreparedListener {

    void onPrepared();

    void onStop();
}
