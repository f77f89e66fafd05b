/*
 * List dialog callback that sends background music info for the chosen user, with host mark and
 * server IP read from DeviceIdentity at selection time.
 */
package app.zalreria.handlers

import app.device2.DeviceIdentity
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.alnonix.lmiotappv4.ui.user.ZalreRiaActivity
import com.taltatro.mqtt.sdk.bean.host.HostUserList.Recv.User

public class UserItemSelectListener(
    private val bgMusicUsers: List<User>,
    private val activity: ZalreRiaActivity
) : (InputDialog, Int, CharSequence) -> Unit {
    public override fun invoke(dialog: InputDialog, index: Int, text: CharSequence) {
        // The index must fall within bgMusicUsers, otherwise indexing throws.
        val userId = bgMusicUsers[index].id
        ZalreRiaActivity.sendBackgroundMusicInfo(activity, DeviceIdentity.getHostMark(), DeviceIdentity.getServerIp(), userId)
    }
}
