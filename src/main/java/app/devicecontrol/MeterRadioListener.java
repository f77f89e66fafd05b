/*
 * Updates the water meter dialog when a period radio button is chosen. The average label and the
 * chart switch to day, month or year data from the fragment's view model. Statistic indexes 1, 2
 * and 3 feed day, month and year, and an id matching none of the three buttons leaves the dialog
 * unchanged.
 */
package app.devicecontrol;

import android.widget.RadioGroup;

import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.databinding.DialogDeviceControlMeterBinding;
import com.alnonix.lmiotappv4.extensions.NumberExtensionsKt;

public final class MeterRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final DialogDeviceControlMeterBinding binding;
    public final WaterMeterFragment dialog;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        DialogDeviceControlMeterBinding binding = this.binding;
        WaterMeterFragment waterMeterFragment = this.dialog;
        // getStatistic() must hold at least four entries, since the year branch reads index 3.
        if (i == binding.dayRadioBtn.getId()) {
            binding.averageTv.setText(waterMeterFragment.getString(R.string.device_control_meter_day) + ": "
                    + NumberExtensionsKt.digits(waterMeterFragment.getViewModel2().getStatistic()[1], 1) + "T");
            // The chart gets the series for the same period as the label, so both always describe
            // one period.
            binding.chartView.setData(waterMeterFragment.getViewModel2().getDay());
        } else if (i == binding.monthRadioBtn.getId()) {
            binding.averageTv.setText(waterMeterFragment.getString(R.string.device_control_meter_month) + ": "
                    + NumberExtensionsKt.digits(waterMeterFragment.getViewModel2().getStatistic()[2], 1) + "T");
            binding.chartView.setData(waterMeterFragment.getViewModel2().getMonth());
        } else if (i == binding.yearRadioBtn.getId()) {
            binding.averageTv.setText(waterMeterFragment.getString(R.string.device_control_meter_year) + ": "
                    + NumberExtensionsKt.digits(waterMeterFragment.getViewModel2().getStatistic()[3], 1) + "T");
            binding.chartView.setData(waterMeterFragment.getViewModel2().getYear());
        }
    }

    public MeterRadioListener(DialogDeviceControlMeterBinding dialogDeviceControlMeterBinding, WaterMeterFragment waterMeterFragment) {
        this.binding = dialogDeviceControlMeterBinding;
        this.dialog = waterMeterFragment;
    }
}
