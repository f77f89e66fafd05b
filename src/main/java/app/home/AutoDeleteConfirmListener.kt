/*
 * Runs when deleting an Auto is confirmed. If the fragment has a host, it launches
 * RemoveAutoCoroutine in the auto view model's scope with the host id, the Auto id and the view
 * holder.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.viewmodel.task.RemoveAutoCoroutine
import com.alnonix.lmiotappv4.model.Auto
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.MaterialDialog as InputDialog

class AutoDeleteConfirmListener(
  private val fragment: AutoFragment,
  private val auto: Auto,
  private val viewHolder: AutoFragment.AutoViewHolder
) : (InputDialog) -> Unit {
  override fun invoke(it: InputDialog) {
    fragment.run {
      // Without a host there is no id to delete under, so the click does nothing.
      if (host == null) {
        return
      }

      autoViewModel.also {
        it.viewModelScope.launch(block = RemoveAutoCoroutine(it, host!!.id, auto.id, viewHolder))
      }
    }
  }

}
