/*
 * Gives a lambda that reads the activity's view-model store only when invoked.
 */
package com.alnonix.lmiotappv4.ui.device.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal val ComponentActivity.viewModelStoreProducer: () -> ViewModelStore
    get() = { viewModelStore }
