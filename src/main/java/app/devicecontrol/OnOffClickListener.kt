/*
 * Toggles power on click: it sends "off" when the fragment reports mPowerOn, otherwise "on".
 */
package app.devicecontrol

import android.view.View

class OnOffClickListener(
    private val fragment : ColorSwitchFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (fragment.mPowerOn) {
            fragment.sendCommand("onoff", "off")
        } else {
            fragment.sendCommand("onoff", "on")
        }
    }
}
