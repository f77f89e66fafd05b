/*
 * Converts a picked color to an "h#s#v" string with each part scaled to 0..254, sends it as
 * "color_lamp_color", and then tints the header icon. For example, hue 120 gives 120/359*254 = 84.
 */
package app.devicecontrol

import android.graphics.Color
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlColorSwitchBinding

class ColorPickerListener(
    private val fragment: ColorSwitchFragment,
    private val binding: FragmentDeviceControlColorSwitchBinding
) : (Int) -> Unit {

    override fun invoke(color: Int) {
        val hsv = FloatArray(3)
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv)
        val h = (hsv[0] / 359.0f * 254.0f).toInt()
        val s = (hsv[1] * 254.0f).toInt()
        val v = (hsv[2] * 254.0f).toInt()
        fragment.sendCommand("color_lamp_color", "$h#$s#$v")
        binding.header.deviceIconIv.drawable.setTint(color)
    }
}
