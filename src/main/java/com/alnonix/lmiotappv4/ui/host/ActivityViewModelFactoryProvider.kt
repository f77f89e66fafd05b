/*
 * Adapts an activity into a zero-argument function that returns its ViewModel factory.
 */
package com.alnonix.lmiotappv4.ui.host

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read from the activity on every call, not cached.
        return activity.defaultViewModelProviderFactory
    }
}
