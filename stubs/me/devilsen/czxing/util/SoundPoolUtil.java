// Stand-in for czxing (me.devilsen.czxing): the beep played when a code is decoded.
package me.devilsen.czxing.util;

import android.content.Context;
import android.media.AudioManager;

public class SoundPoolUtil {
    private AudioManager mAudioManager;

    public void loadDefault(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void play() {
        if (mAudioManager != null) {
            mAudioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }

    public void release() {
        mAudioManager = null;
    }
}
