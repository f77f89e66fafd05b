/*
 * Click handler that opens the read-attribute timeout settings screen for the current host,
 * passing its id in the "hostId" extra.
 */
package app.host.actions

import android.content.Intent
import android.view.View
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.alnonix.lmiotappv4.ui.host.HostReadAttrTimeoutSettingsActivity

class ReadAttrTimeoutClick(private val activity: HostDetailActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val id = activity.mHost.id
        val intent = Intent(activity, HostReadAttrTimeoutSettingsActivity::class.java)
        intent.putExtra("hostId", id)
        activity.startActivity(intent)
    }
}
