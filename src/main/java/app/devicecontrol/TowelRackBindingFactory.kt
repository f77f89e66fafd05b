/*
 * Factory that binds the towel rack layout to a fragment's existing view, so it must not run
 * before that view is created.
 */
package app.devicecontrol

import androidx.fragment.app.Fragment
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlTowelRackBinding

class TowelRackBindingFactory :
    (Fragment) -> FragmentDeviceControlTowelRackBinding {
    override fun invoke(fragment: Fragment): FragmentDeviceControlTowelRackBinding =
        FragmentDeviceControlTowelRackBinding.bind(fragment.requireView())
}
