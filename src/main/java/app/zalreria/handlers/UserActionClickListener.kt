/*
 * Dialog callback that asks the activity to refuse the given user, passing the user's id and the
 * row's view holder; the dialog itself is unused.
 */
package app.zalreria.handlers

import app.ui.adapter.HostUserAdapter
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity
import com.taltatro.mqtt.sdk.bean.host.HostUserList.Recv.User

public class UserActionClickListener(
    private val activity: ZalreRiaActivity,
    private val user: User,
    private val viewHolder: HostUserAdapter.HostUserViewHolder
) : (InputDialog) -> Unit {
    public override fun invoke(dialog: InputDialog) {
        ZalreRiaActivity.refuseUser(activity, user.id, viewHolder)
    }
}
