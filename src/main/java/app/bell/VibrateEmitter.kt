/*
 * On each true value of the vibrate setting, vibrates for 50 ms unless SoundPlayer reports muted.
 * Null and false do nothing.
 */
package app.bell

import android.os.Build
import android.os.VibrationEffect
import kotlinx.coroutines.flow.FlowCollector

class VibrateEmitter : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        value ?: return
        if (!value) return
        SoundPlayer.apply {
            if (isMuted()) return
            // API 26 and up take a VibrationEffect; older versions use the plain duration
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(50)
            }
        }
    }
}
