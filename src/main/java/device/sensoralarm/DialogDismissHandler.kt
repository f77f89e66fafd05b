/*
 * Dismiss callback for the sensor alarm dialog that stops its ripple animation, resets the
 * window's decor tag and silences the alarm sound.
 */
package device.sensoralarm

import com.alnonix.lmiotappv4.databinding.DialogDeviceControlSensorAlarmBinding
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import app.bell.SoundPlayer

internal class DialogDismissHandler(private val binding: DialogDeviceControlSensorAlarmBinding) :
    (InputDialog) -> Unit {
    override fun invoke(dialog: InputDialog) {
        binding.rippleView.stopRipple()
        dialog.window?.decorView?.tag = ""
        // The playing stream is stopped before the player is released.
        SoundPlayer.soundPool.stop(SoundPlayer.secondStreamId)
        SoundPlayer.release()
    }
}
