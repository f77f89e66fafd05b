/*
 * Adapts an activity into a function returning its ViewModelStore.
 */
package com.alnonix.lmiotappv4.ui.host

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Fetched from the activity on each call.
        return activity.viewModelStore
    }
}
