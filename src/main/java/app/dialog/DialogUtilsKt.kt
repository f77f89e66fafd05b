/*
 * Helpers for MaterialDialog, imported here as InputDialog: invokeAll runs each stored callback
 * against one dialog in list order, and the other two register show and dismiss listeners through
 * the library's callbacks.
 */
package app.dialog

import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow

fun List<(InputDialog) -> Unit>.invokeAll(dialog: InputDialog) = forEach { it(dialog) }

fun InputDialog.addOnDismissAction(listener: (InputDialog) -> Unit): InputDialog {
    return onDismiss(listener)
}

fun InputDialog.addOnShowAction(listener: (InputDialog) -> Unit): InputDialog {
    return onShow(listener)
}
