/*
 * Opens DeviceRSSICheckActivity for the current host, passing its id under the "hostId" extra, in
 * the same way as the device list click.
 */
package app.host.actions

import android.content.Intent
import android.view.View
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.alnonix.lmiotappv4.ui.main.fragment.home.DeviceRSSICheckActivity

internal class HostRssiCheckClick(
    private val activity: HostDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        val hostId = activity.mHost.id
        val intent = Intent(activity, DeviceRSSICheckActivity::class.java)
        intent.putExtra("hostId", hostId)
        activity.startActivity(intent)
    }
}
