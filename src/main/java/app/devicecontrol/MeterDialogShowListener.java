/*
 * Dialog show callback that selects the day option when the meter dialog's radio group has nothing
 * checked, leaving an earlier choice in place on later shows.
 */
package app.devicecontrol;

import android.content.DialogInterface;

public final class MeterDialogShowListener implements DialogInterface.OnShowListener {
    public final WaterMeterFragment dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        WaterMeterFragment waterMeterFragment = this.dialog;
        // 首次显示时默认选中按天统计
        if (waterMeterFragment.getMeterDialogBinding().radioGroup.getCheckedRadioButtonId() == -1) {
            // -1 is RadioGroup's no-selection id. check() also notifies the group's checked-change
            // listener, if one is set.
            waterMeterFragment.getMeterDialogBinding().radioGroup.check(waterMeterFragment.getMeterDialogBinding().dayRadioBtn.getId());
        }
    }

    public MeterDialogShowListener(WaterMeterFragment waterMeterFragment) {
        this.dialog = waterMeterFragment;
    }
}
