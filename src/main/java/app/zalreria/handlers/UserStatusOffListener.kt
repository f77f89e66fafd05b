/*
 * Dialog callback that calls the activity's updateUserMode with the user's id and false; the
 * matching on listener passes true.
 */
package app.zalreria.handlers

import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity
import com.taltatro.mqtt.sdk.bean.host.HostUserList.Recv.User

public class UserStatusOffListener(
  private val activity: ZalreRiaActivity,
  private val user: User
) : (InputDialog) -> Unit {
  public override fun invoke(it: InputDialog) {
    ZalreRiaActivity.updateUserMode(activity, user.id, false)
  }
}
