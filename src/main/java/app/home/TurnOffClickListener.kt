/*
 * Turn-off button of the area sheet: marks the area as not selected through the fragment, then
 * closes the sheet.
 */
package app.home

import android.view.View
import com.alnonix.lmiotappv4.model.Area

class TurnOffClickListener(private val areaFragment: AreaFragment, private val area: Area) :
    (View) -> Unit {
    override fun invoke(view: View) {
        areaFragment.setAreaSelected(area, false)
        areaFragment.controlDialog!!.dismiss()
    }

}
