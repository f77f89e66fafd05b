/*
 * Handles a choice in a list dialog: index 0 opens the camera, any other index starts the export
 * launcher, and the dialog is cancelled either way.
 */
package app.home

import com.afollestad.materialdialogs.MaterialDialog as InputDialog

class DialogChoiceLambda(
    private val fragment: PersonalFragment2,
) : (InputDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: InputDialog, which: Int, text: CharSequence) {
        if (which == 0) {
            fragment.openCamera()
        } else {
            fragment.exportLauncher.launch(Unit)
        }
        dialog.cancel()
    }
}
