/*
 * Plays a sound as soon as the SoundPool finishes loading it, but only if the loaded sample id
 * matches the ShutterSound's soundId, and then notifies that ShutterSound; a nonzero status is
 * only logged.
 */
package com.teltario.instantpage.screenshot;

import android.media.SoundPool;
import android.util.Log;

final class ShutterSoundListener implements SoundPool.OnLoadCompleteListener {
    final ShutterSound sound;

    ShutterSoundListener(ShutterSound shuttersound) {
        sound = shuttersound;
    }

    @Override
    public final void onLoadComplete(SoundPool soundpool, int sampleId, int status) {
        if (status == 0) {
            if (sound.soundId == sampleId) {
                // Plays at full volume on both channels, with priority 0, no looping and normal
                // rate.
                soundpool.play(sampleId, 1.0F, 1.0F, 0, 0, 1.0F);
                sound.onSoundPlayed();
            }
        } else {
            Log.e("MediaActionSound", "Unable to load sound for playback (status: " + status + ")");
        }
    }


}
