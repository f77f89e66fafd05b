/*
 * Dialog input callback that turns the typed text into a number in min..100 and sends it under
 * dpName.
 */
package app.devicecontrol

import com.afollestad.materialdialogs.MaterialDialog

class NumberInputCallback(
    private val min: Int,
    private val self: HumanPresenceFragment,
    private val dpName: String
) : Function2<MaterialDialog, CharSequence, Unit> {
    override fun invoke(dialog: MaterialDialog, text: CharSequence) {
        // Empty or non-numeric text falls back to min, so "abc" sends min and "250" is capped to
        // 100.
        var reportTime = text.toString().toIntOrNull() ?: min
        if (reportTime > 100) reportTime = 100
        if (reportTime < min) reportTime = min
        self.sendCommand(dpName, "$reportTime")
    }
}
