/*
 * Stateless dialog callback shared as one instance. It only dismisses the dialog it receives.
 */
package taltatro.blewifi.devicelambdas

import com.afollestad.materialdialogs.MaterialDialog as InputDialog

object DismissDialogAction : (InputDialog) -> Unit {
    override fun invoke(dialog: InputDialog) {
        dialog.dismiss()
    }
}
