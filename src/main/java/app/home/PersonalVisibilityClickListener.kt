/*
 * Toggles the personal screen's user id between a masked placeholder and the cached device id,
 * keeping the host's pendingFlag as the shared record of which is shown.
 */
package app.home

import android.view.View
import app.device2.DeviceIdentity
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentPersonalBinding

class PersonalVisibilityClickListener(
    private val host: PersonalFragment2,
    private val binding: FragmentPersonalBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        // True means the id is currently shown, so this click masks it.
        if (host.pendingFlag) {
            host.pendingFlag = false
            binding.userIdTv.text = "******"
            binding.userIdVisibilityIv.setImageResource(R.drawable.svg_visibility)
        } else {
            host.pendingFlag = true
            binding.userIdTv.text = DeviceIdentity.getCachedDeviceId()
            binding.userIdVisibilityIv.setImageResource(R.drawable.svg_visibility_off)
        }
    }
}
