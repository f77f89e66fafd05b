/*
 * Opens DeviceListActivity for the host shown in the owning HostDetailActivity, passing its id as
 * the "hostId" extra.
 */
package app.host.actions

import android.content.Intent
import android.view.View
import com.alnonix.lmiotappv4.ui.device.list.DeviceListActivity
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity

class HostDeviceListClick(private val activity: HostDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Read at click time, so the id follows whatever mHost the activity holds then.
        val hostId = activity.mHost.id
        val intent = Intent(activity, DeviceListActivity::class.java)
        intent.putExtra("hostId", hostId)
        activity.startActivity(intent)
    }
}
