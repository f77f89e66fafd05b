package app.home

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.model.Auto
import kotlinx.coroutines.launch
import app.viewmodel.task.EnableAutoCoroutine

class AutoSwitchToggle(
    private val fragment: AutoFragment
) : (View, AutoFragment.AutoViewHolder, Auto) -> Unit {
    /**
     * Sends the switch's checked state as the enable flag for this auto. Views that are not a
     * SwitchCompat, and a null host, are ignored.
     */
    override fun invoke(view: View, viewHolder: AutoFragment.AutoViewHolder, auto: Auto) {
        if (view is SwitchCompat) {
            val autoId = auto.id
            val enable = view.isChecked
            fragment.host?.let { host ->
                val autoViewModel = fragment.autoViewModel
                val hostId = host.id
                // Launched in the view model's scope, so the request is not tied to the fragment's
                // view.
                autoViewModel.viewModelScope.launch {
                    EnableAutoCoroutine(
                        autoViewModel,
                        hostId,
                        autoId,
                        enable,
                        viewHolder,
                    )
                }
            }
        }
    }
}
