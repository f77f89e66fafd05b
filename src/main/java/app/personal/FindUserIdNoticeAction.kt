/*
 * First confirm step: if the activity has found a user ID, it opens a second modal confirmation
 * whose OK button saves that ID through FindUserIdSaveAction, while Cancel adds no action.
 */
package app.personal

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.ui.main.fragment.personal.FindUserIdActivity

/**
 * 找到用户 ID 后的回调：弹出二次确认对话框，确认后交给 [FindUserIdSaveAction] 保存。
 */
internal class FindUserIdNoticeAction(
    private val activity: FindUserIdActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // With no found ID the callback returns and no second dialog opens.
        val userId = activity.foundUserId ?: return
        MaterialDialog(activity, ModalDialog)
            .title(R.string.notice)
            .message(R.string.main_personal_settings_item_find_user_id_confirm_again)
            .positiveButton(R.string.ok, click = FindUserIdSaveAction(activity, userId))
            .negativeButton(R.string.cancel)
            .show()
    }
}
