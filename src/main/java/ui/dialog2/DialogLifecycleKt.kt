/*
 * Extends the aliased dialog with lifecycleOwner binding; the owner is optional and the library
 * call's result is returned.
 */
package ui.dialog2

import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog as InputDialog

public fun InputDialog.attachLifecycle(lifecycleOwner: LifecycleOwner? = null): InputDialog {
    return lifecycleOwner(lifecycleOwner)
}
