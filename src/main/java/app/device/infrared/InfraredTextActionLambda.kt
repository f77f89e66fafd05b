/*
 * Input-dialog action that renames the fragment's current child to the text the user entered.
 */
package app.device.infrared

import com.afollestad.materialdialogs.MaterialDialog

//输入对话框按钮的回调，把输入的文字连同主机ID和父、子ID交给viewModel
internal class InfraredTextActionLambda(private val fragment:InfraredLearnChildFragment) : Function2<MaterialDialog, CharSequence, Unit> {
    override fun invoke(it: MaterialDialog, text: CharSequence) {
        // device!! requires the fragment's device to be set, or the rename throws before the view
        // model is called.
        fragment.infraredViewModel.renameChild(
            fragment.device!!.hostId,
            fragment.mParentId,
            fragment.mChildId,
            text.toString()
        )
    }
}
