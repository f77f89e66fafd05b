/*
 * Save-confirm callback that runs FindUserIdSaveCoroutine for the captured user ID in the
 * activity's lifecycle scope.
 */
package app.personal

import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.ui.main.fragment.personal.FindUserIdActivity
import kotlinx.coroutines.launch

/**
 * 确认保存用户 ID 的回调，将 ID 保存并重启应用。
 */
internal class FindUserIdSaveAction(
    private val activity: FindUserIdActivity,
    private val userId: String
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // Tied to lifecycleScope, so the save is cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch {
            FindUserIdSaveCoroutine(userId).run()
        }
    }
}
