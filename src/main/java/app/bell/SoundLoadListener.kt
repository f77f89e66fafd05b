/*
 * Plays the click sound once loading completes, then detaches itself so it fires only once.
 */
package app.bell

import android.media.SoundPool

object SoundLoadListener : SoundPool.OnLoadCompleteListener {

    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        SoundPlayer.play(SoundPlayer.soundId, false)
        soundPool.setOnLoadCompleteListener(null)
    }
}
