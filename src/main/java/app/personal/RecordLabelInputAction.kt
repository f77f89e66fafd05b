/*
 * Input callback that trims the typed label, stores it in the activity's emptyValue, and sends it
 * with the host ID, record id and user code through remarkNbUserCoroutine in the view model scope.
 */
package app.personal

import app.personal.coroutines.remarkNbUserCoroutine

import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity
import kotlinx.coroutines.launch

/**
 * 编辑记录标签对话框输入回调；把输入的标签写入当前记录并上报。
 */
internal class RecordLabelInputAction(
    private val activity: RecordActivity,
    private val hostId: String,
    private val userCode: String
) : (MaterialDialog, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, input: CharSequence) {
        activity.emptyValue = input.trim().toString()
        val viewModel = activity.viewModel
        // Values are read before launch, so the coroutine uses them as they were when the input
        // arrived.
        val id = activity.id
        val label = activity.emptyValue
        viewModel.viewModelScope.launch {
            viewModel.remarkNbUserCoroutine(
                hostId,
                id,
                userCode,
                label
            )
        }
    }
}
