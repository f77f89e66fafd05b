/*
 * Handles a click on the delete action for an Auto. It opens a confirmation dialog that names the
 * Auto and is tied to the fragment's view lifecycle. The yes button hands off to
 * AutoDeleteConfirmListener with the same fragment, Auto and view holder.
 */
package app.home

import android.view.View
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.Auto
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import ui.dialog2.attachLifecycle

class AutoDeleteClickListener(
  private val fragment: AutoFragment,
  private val auto: Auto,
  private val viewHolder: AutoFragment.AutoViewHolder
) : (View) -> Unit {
  override fun invoke(it: View) {
    InputDialog(fragment.requireActivity(), AlarmDialogCallback).apply {
      this@apply.attachLifecycle(fragment.viewLifecycleOwner)
      message(text = "${fragment.getString(R.string.delete_or_not)} ${auto.name}")
      positiveButton(R.string.yes, click = AutoDeleteConfirmListener(fragment, auto, viewHolder))
      negativeButton(R.string.negate)
      show()
    }.also {
      // dismiss bottom dialog
      fragment.bottomDialog!!.dismiss()
    }
  }
}
