/*
 * Plays the second sound as soon as its sample loads, stores the returned stream id in
 * SoundPlayer.secondStreamId, and then detaches itself from the pool.
 */
package app.bell;

import android.media.SoundPool;

public final class SecondSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public static final SecondSoundLoadListener INSTANCE = new SecondSoundLoadListener();

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        SoundPlayer instance = SoundPlayer.INSTANCE;
        // Status 0 means the load succeeded; loads of other samples into the same pool are ignored
        // and leave this listener registered.
        if (status == 0 && SoundPlayer.secondSoundId == sampleId) {
            SoundPlayer.secondStreamId = instance
                    .play(SoundPlayer.secondSoundId, true);
            soundPool.setOnLoadCompleteListener(null);
        }
    }
}
