/*
 * Runs when the rename dialog is submitted. If the fragment has a host, it launches
 * RenameAutoCoroutine in the auto view model's scope with the host id, the Auto id, the new name
 * and the view holder.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.viewmodel.task.RenameAutoCoroutine
import com.alnonix.lmiotappv4.model.Auto
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.MaterialDialog as InputDialog

class AutoRenameInputListener(
  private val fragment: AutoFragment,
  private val auto: Auto,
  private val viewHolder: AutoFragment.AutoViewHolder
) : (InputDialog, CharSequence) -> Unit {
  override fun invoke(dialog: InputDialog, text: CharSequence) {
    fragment.run {
      if (host == null) {
        return
      }

      autoViewModel.also {
        // The entered text is passed on as a String and is not checked or trimmed here.
        it.viewModelScope.launch(block = RenameAutoCoroutine(it, host!!.id, auto.id, text.toString(), viewHolder))
      }
    }
  }
}
