/*
 * Sends the "model" command with value "8" when a view invokes it.
 */
package app.devicecontrol

import android.view.View

class SetModelEightAction(private val fragment: StandaloneAirControllerFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.controlDevice("model", "8")
    }
}
