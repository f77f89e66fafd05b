package app.home

import app.bell.DataStoreUtils

fun BasePersonalFragment.PersonalSwitchInitializer() {
    // A missing stored value shows the switch as off.
    soundSwitch?.isChecked = DataStoreUtils.readSync(DataStoreUtils.soundSwitch) ?: false
    vibrateSwitch?.isChecked = DataStoreUtils.readSync(DataStoreUtils.vibrateSwitch) ?: false
    // On click the switch has already toggled, so the new state is saved.
    soundSwitch?.setOnClickListener {
        DataStoreUtils.saveSync(DataStoreUtils.soundSwitch, soundSwitch!!.isChecked)
    }
    vibrateSwitch?.setOnClickListener {
        DataStoreUtils.saveSync(DataStoreUtils.vibrateSwitch, vibrateSwitch!!.isChecked)
    }
}
