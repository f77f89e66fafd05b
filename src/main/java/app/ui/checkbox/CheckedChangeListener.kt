/*
 * Forwards each checked-state change of a compound button to the optional callback with the new
 * state, and does nothing when the callback is null.
 */
package app.ui.checkbox

import android.widget.CompoundButton
import com.afollestad.materialdialogs.MaterialDialog

class CheckedChangeListener(dialog: MaterialDialog, text: String, index: Int, initialValue: Boolean, private val callback: ((isChecked: Boolean) -> Unit)?) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        callback?.invoke(isChecked)
    }
}
