/*
 * Click handler for the slave-gateway setting that picks one outcome from the user's rights and
 * activity.hostSub: a toast, a confirmation dialog whose OK runs ClearModeAction, or a launch of
 * SlaveHostActivity.
 */
package app.host.actions

import android.content.Intent
import android.view.View
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.isAdmin
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.ui.host.HostDetailActivity
import com.alnonix.lmiotappv4.ui.host.SlaveHostActivity
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog

class SlaveModeClick(private val activity: HostDetailActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // Branches are tested top to bottom, so the admin check comes first and non-admins get the
        // permission toast whatever hostSub holds.
        when {
            !activity.mHost.isAdmin() -> activity.toast(R.string.host_detail_permission)
            activity.hostSub == "group" -> activity.toast("当前是组网关模式")
            activity.hostSub == "slave" -> {
                val dialog = InputDialog(activity, AlarmDialogCallback)
                // notice title plus the prompt to restore a normal gateway
                dialog.title(R.string.notice)
                dialog.message(text = "当前网关为子网关, 是否恢复为普通网关?")
                dialog.positiveButton(R.string.ok, click = ClearModeAction(activity))
                        dialog.negativeButton(R.string.cancel)
                dialog.show()
            }

            else -> {
                // Any hostSub other than "group" or "slave" lands here; the screen gets the host
                // id and a fixed EXTRA_MODE of 123.
                val id = activity.mHost.id
                val intent = Intent(activity, SlaveHostActivity::class.java)
                intent.putExtra("hostId", id)
                intent.putExtra("EXTRA_MODE", 123)
                activity.startActivity(intent)
            }
        }
    }
}
