/*
 * Gates editing of the user id behind a passphrase typed into a dialog. When the text equals the
 * host mark followed by a fixed suffix, a second dialog opens prefilled with the cached device id.
 * Its confirmed input is then handed to UserIdSaveCallback.
 */
package app.test.coroutines

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.ui.test.TestEntranceActivity
import app.device2.DeviceIdentity
import kotlin.jvm.internal.Lambda

/**
 * 用户 ID 修改入口回调：当用户输入的口令等于主机标识加 8848 时，构建修改用户 ID 的输入框。
 */
class UserIdInputDialog(
    private val activity: TestEntranceActivity
) : Lambda<Unit>(2), Function2<MaterialDialog, CharSequence, Unit> {
    override fun invoke(dlg: MaterialDialog, s: CharSequence) {
        // Any other input is ignored without a message.
        if ("${DeviceIdentity.getHostMark()}${"8848"}" == s.toString()) {
            // lifecycleOwner binds the new dialog to the activity's lifecycle.
            MaterialDialog(activity).lifecycleOwner(activity).apply {
                title(text = "输入用户 ID")
                // The callback runs only on the positive button, and empty input is not allowed.
                simpleInput(
                    prefill = DeviceIdentity.getCachedDeviceId(),
                    waitForPositiveButton = true,
                    allowEmpty = false,
                    callback = UserIdSaveCallback
                )
                positiveButton(R.string.ok)
            }.show()
        }
    }
}
