/*
 * Switches the standalone air controller to model value 3 when tapped.
 */
package app.devicecontrol

import android.view.View

class ModelThreeClickListener(
    private val fragment: StandaloneAirControllerFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.controlDevice("model", "3")
    }
}
