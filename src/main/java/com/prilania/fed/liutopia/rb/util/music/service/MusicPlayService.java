/*
 * Bound service that holds at most one MediaPlayer and lets a client control it through the binder
 * returned by onBind. playRandomMusic tears down any previous player, builds a new one for the url
 * and prepares it in the background; once prepared it starts at once and the listener's onPrepared
 * is called. The mPrepared flag guards the other control calls, so start, pause, seek, speed and
 * position queries are ignored or return 0 until preparation completes and after release.
 * Destroying the service releases the player.
 */
package com.prilania.fed.liutopia.rb.util.music.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.prilania.fed.liutopia.rb.util.music.listeners.OnNetworkMusicPreparedListener;

/**
 * Bound service that plays one recording from a URL with a MediaPlayer. The dialog drives it
 * through MyMusicPlayBinder.
 */
public class MusicPlayService extends Service {

    private final MyMusicPlayBinder mBinder = new MyMusicPlayBinder();
    private MediaPlayer mMediaPlayer;
    /**
     * Set only in the prepared callback and cleared by releasePlayer; MediaPlayer throws on most
     * calls made before preparation, which is why each binder method checks it.
     */
    private boolean mPrepared;
    /**
     * Starts true and turns false after the first successful preparation; nothing sets it back, so
     * it stays false for the life of the service.
     */
    private boolean mFirstTimePlay = true;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Releases and drops the player so a new one can be made; resetting mPrepared keeps binder
     * calls from touching a released player.
     */
    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    public class MyMusicPlayBinder extends Binder {

        /**
         * Prepares the recording at url and starts it once prepared.
         */
        public void playRandomMusic(String url, final OnNetworkMusicPreparedListener listener) {
            // Any earlier recording is stopped and released first, so only one player exists at a
            // time.
            releasePlayer();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
            // Playback begins here, not in playMusic, so a new url plays as soon as it is ready.
            mMediaPlayer.setOnPreparedListener(mp -> {
                mPrepared = true;
                mFirstTimePlay = false;
                mp.start();
                if (listener != null) {
                    listener.onPrepared();
                }
            });
            mMediaPlayer.setOnCompletionListener(mp -> {
                if (listener != null) {
                    listener.onStop();
                }
            });
            try {
                mMediaPlayer.setDataSource(url);
                mMediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onStop();
                }
            }
        }

        public void playMusic() {
            if (mMediaPlayer != null && mPrepared) {
                mMediaPlayer.start();
            }
        }

        public void pauseMusic() {
            if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }

        public boolean isPlaying() {
            return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
        }

        public boolean isFirstTimePlay() {
            return mFirstTimePlay;
        }

        public int getCurPosition() {
            return mMediaPlayer != null && mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
        }

        public int getMusicDuration() {
            return mMediaPlayer != null && mPrepared ? mMediaPlayer.getDuration() : 0;
        }

        public void seekTo(int position) {
            if (mMediaPlayer != null && mPrepared) {
                mMediaPlayer.seekTo(position);
            }
        }

        public void setPlaySpeed(float speed) {
            // Playback speed needs API 23 (M) or later; on older devices the call does nothing.
            if (mMediaPlayer != null && mPrepared && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(speed));
            }
        }
    }
}
