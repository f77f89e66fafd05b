/*
 * Exposes an activity's default ViewModel factory as a zero-argument function.
 */
package com.alnonix.lmiotappv4.ui.host

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Looked up on each call rather than stored.
        return activity.defaultViewModelProviderFactory
    }
}
