/*
 * Collects the sound setting. Each true value plays the click sound, loading it on first use and
 * leaving that first play to SoundLoadListener. Null and false are ignored.
 */
package app.bell

import com.alnonix.lmiotappv4.BaseApplication
import com.alnonix.lmiotappv4.R
import kotlinx.coroutines.flow.FlowCollector

class SoundPlayEmitter : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value == null) return
        if (value) {
            // Zero means the sound has not been loaded yet.
            if (SoundPlayer.soundId == 0) {
                SoundPlayer.soundId = SoundPlayer.soundPool.load(
                    BaseApplication.instance.applicationContext, R.raw.click_sound, 1
                )
                SoundPlayer.soundPool.setOnLoadCompleteListener(SoundLoadListener)
            } else {
                SoundPlayer.play(SoundPlayer.soundId, false)
            }
        }
    }

}
