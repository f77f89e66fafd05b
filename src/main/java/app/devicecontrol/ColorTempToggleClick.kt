/*
 * Click handler that flips the fragment's mColorMode between 2 and 1 and swaps which control is
 * visible: mode 1 shows the temperature seek bar, mode 2 the color wheel.
 */
package app.devicecontrol

import android.view.View
import androidx.core.view.isVisible
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlColorSwitchBinding

internal class ColorTempToggleClick(private val fragment: ColorSwitchFragment, private val binding: FragmentDeviceControlColorSwitchBinding)
    : (View) -> Unit {

    override fun invoke(it: View) {
        // Any mode value other than 2 switches to mode 2.
        if (fragment.mColorMode == 2){
            fragment.mColorMode = 1

            binding.colorWheelView.isVisible = false
            binding.tempSeekBar.isVisible = true
        } else {
            fragment.mColorMode = 2

            binding.tempSeekBar.isVisible = false
            binding.colorWheelView.isVisible = true
        }
    }
}
