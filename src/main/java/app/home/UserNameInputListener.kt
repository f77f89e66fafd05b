/*
 * Applies a new user name typed into the input dialog. A name longer than 12 characters is
 * rejected with a toast. Otherwise the name is shown at once and saved to DataStore from the
 * fragment's lifecycle scope.
 */
package app.home

import androidx.lifecycle.lifecycleScope
import app.bell.DataStoreUtils
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.toast
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.MaterialDialog as InputDialog

class UserNameInputListener(private val fragment: PersonalFragment2) :
    (InputDialog, CharSequence) -> Unit {

    override fun invoke(dialog: InputDialog, charSequence: CharSequence) {
        // A 12-character name is accepted and a 13-character name is rejected.
        if (charSequence.length > 12) {
            fragment.toast(R.string.personal_max_name_input)
        } else {
            fragment.mViewBinding.userNameTv.text = charSequence.toString()
            // The write is cancelled if the fragment's lifecycle is destroyed before it finishes.
            fragment.lifecycleScope.launch {
                DataStoreUtils.write(DataStoreUtils.personalUserName, charSequence.toString())
            }

        }
    }
}
