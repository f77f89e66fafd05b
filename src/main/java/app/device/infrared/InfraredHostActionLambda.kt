/*
 * Dialog action that asks the view model to remove the fragment's current child.
 */
package app.device.infrared

import com.afollestad.materialdialogs.MaterialDialog

//对话框按钮的回调，用设备的主机ID和父、子ID调用viewModel
internal class InfraredHostActionLambda(private val fragment:InfraredLearnChildFragment) : Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        // The fragment's device must be set before the dialog is confirmed, because device!!
        // throws otherwise.
        fragment.infraredViewModel.removeChild(fragment.device!!.hostId,fragment.mParentId,fragment.mChildId)
    }
}
