/*
 * Switches the standalone air controller to model value 4 when tapped.
 */
package app.devicecontrol

import android.view.View

class ModelFourClickListener(
    private val fragment: StandaloneAirControllerFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.controlDevice("model", "4")
    }
}
