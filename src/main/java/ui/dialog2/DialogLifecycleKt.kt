package ui.dialog2

import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.lifecycle.DialogLifecycleObserver
import com.afollestad.materialdialogs.MaterialDialog as InputDialog

/**
 * The observer dismisses the dialog; without an owner or LifecycleOwner context this throws
 * IllegalStateException.
 */
public fun InputDialog.attachLifecycle(lifecycleOwner: LifecycleOwner? = null): InputDialog {
    val observer = DialogLifecycleObserver(::dismiss)
    (lifecycleOwner ?: context as? LifecycleOwner ?: throw IllegalStateException(
        "$context is not a LifecycleOwner."
    )).lifecycle.addObserver(observer)
    // Returns the receiver for chaining.
    return this
}
