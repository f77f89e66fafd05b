/*
 * Gives a lambda that reads the activity's default view-model factory only when invoked.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal val ComponentActivity.viewModelFactoryProducer: () -> ViewModelProvider.Factory
    get() = { defaultViewModelProviderFactory }
