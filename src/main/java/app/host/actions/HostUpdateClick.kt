/*
 * Update action. For admins with differing, non-empty version strings, it opens HostUpdateActivity
 * through hostVersionLauncher, so the result returns to HostDetailActivity. It passes hostSecurity
 * as currentVersion, hostTime as lastVersion and hostVersion as updateMessage. Equal or empty
 * versions make the click do nothing, and non-admins get a permission toast.
 */
package app.host.actions

import android.content.Intent
import android.view.View
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.isAdmin
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.alnonix.lmiotappv4.ui.host.HostUpdateActivity

internal class HostUpdateClick(
    private val activity: HostDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.mHost.isAdmin()) {
            // Only offer an update when both versions are known and differ
            if (activity.hostSecurity.trim() != activity.hostTime.trim() &&
                activity.hostSecurity.isNotEmpty() &&
                activity.hostTime.isNotEmpty()
            ) {
                // Trimming applies only to the comparison: "1.2 " and "1.2" count as equal, while
                // the extras carry the untrimmed strings.
                activity.hostVersionLauncher.launch(Intent(activity, HostUpdateActivity::class.java).also {
                    it.putExtra("hostId", activity.mHost.id)
                    it.putExtra("currentVersion", activity.hostSecurity)
                    it.putExtra("lastVersion", activity.hostTime)
                    it.putExtra("updateMessage", activity.hostVersion)
                })
            }
        } else
            activity.toast(R.string.host_detail_permission)
    }
}
