/*
 * Loads the shutter clip into a one-stream SoundPool when constructed, and plays it each time
 * playShutter is called.
 */
package com.ixrovik.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.ixrovik.R;

/**
 * Plays the camera shutter sound. The sound is loaded once when the object is created.
 */
public class MediaUtil {
    private final SoundPool mSoundPool;
    private final int mShutterId;

    public MediaUtil(Context context) {
        mSoundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        // SoundPool loads the clip in the background, so a playShutter call made right after
        // construction may play nothing.
        mShutterId = mSoundPool.load(context, R.raw.photo_shutter, 1);
    }

    /** 播放快门声 */
    public void playShutter() {
        // Plays at full volume on both channels, priority 1, with no loop and at normal speed.
        mSoundPool.play(mShutterId, 1.0f, 1.0f, 1, 0, 1.0f);
    }
}
