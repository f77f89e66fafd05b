/*
 * Loads the sound and vibrate switches from stored settings and saves each switch's checked state
 * back whenever it is clicked.
 */
package app.home

import app.bell.DataStoreUtils

fun PersonalFragment2.PersonalSwitchInitializer() {
    // Unset values default to unchecked.
    soundSwitch?.isChecked = DataStoreUtils.readSync(DataStoreUtils.personalSound) ?: false
    vibrateSwitch?.isChecked = DataStoreUtils.readSync(DataStoreUtils.personalVibrate) ?: false
    soundSwitch?.setOnClickListener {
        DataStoreUtils.writeSync(DataStoreUtils.personalSound, soundSwitch!!.isChecked)
    }
    vibrateSwitch?.setOnClickListener {
        DataStoreUtils.writeSync(DataStoreUtils.personalVibrate, vibrateSwitch!!.isChecked)
    }
}
