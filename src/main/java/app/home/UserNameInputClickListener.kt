/*
 * Handles a click by opening a modal dialog with a single text input for the user name. The
 * entered text goes to a UserNameInputListener for the same host.
 */
package app.home

import android.view.View
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.simpleInput

class UserNameInputClickListener(
    val host: PersonalFragment2
) : (View) -> Unit {
    override fun invoke(it: View) {
        val fragment: Fragment = host
        val activity = fragment.requireActivity()
        val dialog = MaterialDialog(activity, ModalDialog)
        // Tied to the view lifecycle, so the dialog closes when the fragment's view is destroyed.
        dialog.lifecycleOwner(fragment.viewLifecycleOwner)
        dialog.title(R.string.personal_input_user_name_title)
        dialog.simpleInput(callback = UserNameInputListener(host))
        dialog.positiveButton(R.string.ok)
        dialog.negativeButton(R.string.cancel)
        dialog.show()
    }
}
