/*
 * Factory that binds the illumination sensor layout to a fragment's existing view, so it must run
 * only after that view has been created.
 */
package app.devicecontrol

import androidx.fragment.app.Fragment
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlSensorIlluminationBinding

class SensorIlluminationBindingFactory :
    (Fragment) -> FragmentDeviceControlSensorIlluminationBinding {
    override fun invoke(fragment: Fragment): FragmentDeviceControlSensorIlluminationBinding =
        FragmentDeviceControlSensorIlluminationBinding.bind(fragment.requireView())
}
