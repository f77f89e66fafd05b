/*
 * Wraps an activity as a function that hands back its ViewModelStore.
 */
package com.alnonix.lmiotappv4.ui.host

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Obtained from the activity whenever invoked.
        return activity.viewModelStore
    }
}
