/*
 * Sends the wind speed level for a seek bar index, selecting that index only when controlDevice
 * returns true.
 */
package app.devicecontrol

import android.view.View
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlAirControllerBinding

// 设置风速监听器
internal class WindSpeedChangeListener(
    private val fragment: StandaloneAirControllerFragment,
    private val binding: FragmentDeviceControlAirControllerBinding
) : (View, Int) -> Unit {
    override fun invoke(p1: View, p2: Int) {
        // Index 0, 1, 2 maps to "1", "2", "3"; any other index returns without sending.
        val level = when (p2) {
            0 -> "1"
            1 -> "2"
            2 -> "3"
            else -> return
        }
        if (fragment.controlDevice("wind_speed", level)) {
            binding.windSpeedSeekBar.selectItem(p2)
        }
    }
}
