/*
 * Plays the first sound as soon as its sample loads, stores the returned stream id in
 * SoundPlayer.firstStreamId, and then detaches itself from the pool.
 */
package app.bell;

import android.media.SoundPool;

public final class FirstSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public static final FirstSoundLoadListener INSTANCE = new FirstSoundLoadListener();

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        SoundPlayer instance = SoundPlayer.INSTANCE;
        // Status 0 means the load succeeded; loads of other samples into the same pool are ignored
        // and leave this listener registered.
        if (status == 0 && SoundPlayer.firstSoundId == sampleId) {
            SoundPlayer.firstStreamId = instance
                    .play(SoundPlayer.firstSoundId, true);
            soundPool.setOnLoadCompleteListener(null);
        }
    }
}
