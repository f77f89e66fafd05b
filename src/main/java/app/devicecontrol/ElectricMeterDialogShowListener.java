/*
 * When the meter dialog appears, selects the day period in its radio group if no button is checked
 * yet; a selection that already exists is left untouched.
 */
package app.devicecontrol;

import android.content.DialogInterface;

public final class ElectricMeterDialogShowListener implements DialogInterface.OnShowListener {

    public final ElectricMeterFragment fragment;

    @Override
    public final void onShow(DialogInterface dialog) {
        // Select the day tab when nothing is checked yet
        if (fragment.getDialogBinding().radioGroup.getCheckedRadioButtonId() == -1) {
            fragment.getDialogBinding().radioGroup.check(fragment.getDialogBinding().dayRadioBtn.getId());
        }
    }

    public ElectricMeterDialogShowListener(ElectricMeterFragment fragment) {
        this.fragment = fragment;
    }
}
