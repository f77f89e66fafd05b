/*
 * Shows a bottom sheet of controls for one area. The dialog is built once and kept on the
 * fragment. Each call then rebinds the shared layout's title and four click handlers to the tapped
 * area before showing it.
 */
package app.home

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.model.Area

class AreaControlSheetShower(private val areaFragment: AreaFragment) :
    (Area) -> Unit {

    override fun invoke(area: Area) {
        // Building the dialog only when it is absent keeps a single dialog, which later calls
        // reuse.
        if (areaFragment.controlDialog == null) {
            areaFragment.controlDialog =
                BottomSheetDialog(areaFragment.requireActivity()).apply {
                    setContentView(areaFragment.controlBinding.value.root)
                }
        }
        areaFragment.controlBinding.value.run {
            titleTv.text = area.name
            turnOnTv.clickWithTrigger(block = TurnOnClickListener(areaFragment, area))
            turnOffTv.clickWithTrigger(block = TurnOffClickListener(areaFragment, area))
            removeTv.clickWithTrigger(block = RemoveAreaClickListener(areaFragment, area))
            settingsTv.clickWithTrigger(block = AreaAddHostClick(areaFragment, area))
        }
        areaFragment.controlDialog!!.show()
    }
}
