/*
 * Handles a click by opening a modal list dialog that offers taking a photo or picking from the
 * gallery. The chosen item is passed to a DialogChoiceLambda built with the same host.
 */
package app.home

import android.view.View
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.alnonix.lmiotappv4.R

class AvatarPickerClickListener(
    val host: PersonalFragment2
) : (View) -> Unit {
    override fun invoke(it: View) {
        val fragment: Fragment = host
        val activity = fragment.requireActivity()
        val dialog = MaterialDialog(activity, ModalDialog)
        // Binds the dialog to the fragment's view lifecycle, so it is dismissed when that view is
        // destroyed.
        dialog.lifecycleOwner(fragment.viewLifecycleOwner)
        // With waitForPositiveButton false, tapping either item triggers the selection at once.
        // The dialog gets only a cancel button.
        dialog.listItems(
            items = listOf(
                fragment.getString(R.string.take_photo),
                fragment.getString(R.string.gallery),
            ),
            waitForPositiveButton = false,
            selection = DialogChoiceLambda(host)
        )
        dialog.title(R.string.personal_avatar_select)
        dialog.negativeButton(R.string.cancel)
        dialog.show()
    }
}
