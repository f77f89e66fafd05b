package app.dialog

import com.afollestad.materialdialogs.MaterialDialog as InputDialog

/**
 * Runs every listener in list order on the given dialog.
 */
fun List<(InputDialog) -> Unit>.invokeAll(dialog: InputDialog) = forEach { it(dialog) }

/**
 * Each call re-sets the dismiss listener so that one dismiss runs every action added so far.
 */
fun InputDialog.addOnDismissAction(listener: (InputDialog) -> Unit): InputDialog {
    dismissListeners.add(listener)
    setOnDismissListener {
        dismissListeners.invokeAll(this)
    }
    return this
}

fun InputDialog.addOnShowAction(listener: (InputDialog) -> Unit): InputDialog {
    showListeners.add(listener)
    // If already showing, every registered show action runs now, including earlier ones.
    if (isShowing) {
        showListeners.invokeAll(this)
    }
    setOnShowListener {
        showListeners.invokeAll(this)
    }
    return this
}
