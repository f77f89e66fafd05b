/*
 * Stateless dialog callback shared as one instance. It leaves the received dialog untouched.
 */
package taltatro.blewifi.devicelambdas

import com.afollestad.materialdialogs.MaterialDialog as InputDialog

object EmptyDialogCallback : (InputDialog) -> Unit {
    override fun invoke(dialog: InputDialog) {
        /* no action needed */
    }
}
