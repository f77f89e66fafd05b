package taltatro.blewifi.devicelambdas

import com.taltatro.mivera.ui.dialog.InputDialog

/**
 * Closes the dialog without reading any of its input.
 */
object DismissDialogAction : (InputDialog) -> Unit {
    override fun invoke(dialog: InputDialog) {
        dialog.dismiss()
    }
}
