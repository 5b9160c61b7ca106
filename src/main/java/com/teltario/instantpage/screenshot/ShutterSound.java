/*
 * Each play() starts a new load of the click file and stores the sample id that load returns. The
 * load-complete listener is given this object, and onSoundPlayed sets soundId back to -1.
 */
package com.teltario.instantpage.screenshot;

import android.media.AudioManager;
import android.media.SoundPool;

/**
 * The platform's camera click. play() loads it into a SoundPool, and ShutterSoundListener plays it
 * once the load completes.
 */
public final class ShutterSound {
    private static final String SOUND_PATH = "/system/media/audio/ui/camera_click.ogg";

    private final SoundPool soundPool;

    /** Id of the sample waiting to be played, or -1. */
    int soundId = -1;

    public ShutterSound() {
        // Allows one stream at a time on the system stream type; the last argument is the
        // sample-rate conversion quality.
        soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
        soundPool.setOnLoadCompleteListener(new ShutterSoundListener(this));
    }

    public final void play() {
        // Loads the file again on every call; a second play before the first load finishes
        // overwrites soundId with the newer id.
        soundId = soundPool.load(SOUND_PATH, 1);
    }

    final void onSoundPlayed() {
        soundId = -1;
    }
}
