/*
 * Opens a bottom-sheet menu for one automation item. The fragment's single dialog is created on
 * first use and then reused. Because the dialog and its binding are shared, every call resets the
 * title and the rename, history and delete handlers to the tapped item and holder before showing
 * it.
 */
package app.home

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.model.Auto

class AutoMenuClickAction(
    private val fragment: AutoFragment
) : (View, AutoFragment.AutoViewHolder, Auto) -> Unit {

    override fun invoke(view: View, holder: AutoFragment.AutoViewHolder, item: Auto) {
        if (fragment.bottomDialog == null) {
            // setContentView runs only when the dialog is created, so the root view is attached
            // once.
            fragment.bottomDialog = BottomSheetDialog(fragment.requireActivity()).apply {
                setContentView(fragment.bottomDialogBinding.root)
            }
        }
        fragment.bottomDialogBinding.titleTv.text = item.name
        fragment.bottomDialogBinding.renameTv.clickWithTrigger(block = RenameAutoLambda(fragment, item, holder))
        fragment.bottomDialogBinding.historyTv.clickWithTrigger(block = AutoRecordClickLambda(fragment, item))
        fragment.bottomDialogBinding.removeTv.clickWithTrigger(block = AutoDeleteClickListener(fragment, item, holder))

        fragment.bottomDialog!!.show()
    }
}
