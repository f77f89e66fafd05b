/*
 * Click handler for the host mode setting that picks one outcome from the activity's hostSub
 * value. Non-admins get a permission toast, "slave" or "master" hosts get a fixed notice, and
 * "group" hosts open SlaveHostActivity through hostDetailLauncher, so its result comes back to
 * HostDetailActivity. Every other value goes to a confirm dialog.
 */
package app.host.actions

import android.content.Intent
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.isAdmin
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.alnonix.lmiotappv4.ui.host.SlaveHostActivity

internal class HostModeClick(
    private val activity: HostDetailActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!activity.mHost.isAdmin()) {
            activity.toast(R.string.host_detail_permission)
            return
        }
        // Checked before "group", so master and slave hosts never reach the launcher or the
        // dialog.
        if (activity.hostSub == "slave" || activity.hostSub == "master") {
            activity.toast("当前是主从网关模式")
            return
        }
        if (activity.hostSub == "group") {
            val hostId = activity.mHost.id
            val intent = Intent(activity, SlaveHostActivity::class.java)
            intent.putExtra("hostId", hostId)
            intent.putExtra("EXTRA_MODE", 124)
            activity.hostDetailLauncher.launch(intent)
            return
        }
        // Reached for any other hostSub, including an empty string; OK hands off to
        // HostSlaveFetch, which launches setGroup for this host.
        MaterialDialog(activity, ModalDialog).apply {
            title(R.string.notice)
            message(text = "是否设置成组网关？")
            positiveButton(R.string.ok, click = HostSlaveFetch(activity))
            negativeButton(R.string.cancel)
            show()
        }
    }
}
