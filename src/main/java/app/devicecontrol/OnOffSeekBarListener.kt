/*
 * Seek bar listener that acts only when the user releases the thumb, storing the new "onoff" value
 * in DeviceStatusManager and then sending it to the device.
 */
package app.devicecontrol

import android.widget.SeekBar
import com.alnonix.lmiotappv4.network.mqtt.DeviceStatusManager

class OnOffSeekBarListener(private val fragment: ColorSwitchFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Progress is shifted up by one, so position 0 sends "1" and position 2 sends "3".
        val dpValue = (seekBar.progress + 1).toString()
        DeviceStatusManager.updateValue(fragment.deviceId, "onoff", dpValue)
        fragment.sendCommand("onoff", dpValue)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
}
