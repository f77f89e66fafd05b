/*
 * Dialog callback that dismisses the dialog and then finishes the activity hosting
 * CameraControlFragment.
 */
package app.devicecontrol

import com.afollestad.materialdialogs.MaterialDialog

/**
 * 对话框回调，关闭对话框并结束当前 Activity。
 */
internal class DialogCancelFinishAction(
    private val fragment: CameraControlFragment
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        fragment.requireActivity().finish()
    }
}
