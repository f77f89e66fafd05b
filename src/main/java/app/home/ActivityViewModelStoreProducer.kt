/*
 * Lazily supplies the hosting activity's ViewModelStore, so a fragment can share activity-scoped
 * ViewModels.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
