/*
 * Dialog callback that removes every observer the fragment's view lifecycle owner registered on
 * stateLiveData.
 */
package app.home

import com.afollestad.materialdialogs.MaterialDialog as InputDialog

class ObserverRemover(private val fragment: PersonalFragment2) : (InputDialog) -> Unit {
    override fun invoke(it: InputDialog) {
        fragment.stateLiveData?.removeObservers(fragment.viewLifecycleOwner)
    }
}
