/*
 * Click handler that closes the water purifier's filter dialog.
 */
package app.devicecontrol

import android.view.View

class DismissClickListener(private val waterPurifier: WaterPurifierFragment): (View) -> Unit {
    override fun invoke(it: View) {
        waterPurifier.filterDialog.dismiss()
    }
}
