/*
 * Dialog input callback that renames the fragment's current child to the entered text, using the
 * device's host id and the fragment's parent and child ids; it throws if device is null.
 */
package app.device.infrared

import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import kotlin.jvm.internal.Lambda

class InfraredRenameKeyAction(private val fragment: InfraredNormalChildFragment) :
        Lambda<Unit>(2), (InputDialog, CharSequence) -> Unit {

    override fun invoke(dialog: InputDialog, inputText: CharSequence) {
        fragment.infraredViewModel.renameChild(
                fragment.device!!.hostId,
                fragment.mParentId,
                fragment.mChildId,
                inputText.toString()
        )
    }
}
