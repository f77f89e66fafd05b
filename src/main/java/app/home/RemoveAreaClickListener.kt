/*
 * Handles the delete tap in the area sheet. It shows a confirmation dialog naming the area, whose
 * positive button runs AreaCreateConfirm for that area, then closes the sheet.
 */
package app.home

import android.view.View
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.Area
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import ui.dialog2.attachLifecycle

class RemoveAreaClickListener(private val areaFragment: AreaFragment, private val area: Area) :
    (View) -> Unit {

    override fun invoke(view: View) {
        val activity = areaFragment.requireActivity()
        InputDialog(activity, AlarmDialogCallback).apply {
            attachLifecycle(areaFragment.viewLifecycleOwner)
            message(text = areaFragment.getString(R.string.delete_or_not) + " " + area.name)
            positiveButton(R.string.yes, click = AreaCreateConfirm(areaFragment, area))
            negativeButton(R.string.negate)
            show()
        }
        // The sheet closes once the confirmation is up; controlDialog is non-null here because
        // this listener is only bound after the sheet is built.
        areaFragment.controlDialog!!.dismiss()
    }

}
