/*
 * binding and host are stored as Object and cast on each change to the types implied by what. A
 * pairing that does not match what therefore throws ClassCastException on the first selection. On
 * the meter path, the average label and the chart are refreshed from the fragment's meter view
 * model. On the other path, only a type string on the dialog changes, and nothing is redrawn.
 */
package app.devicecontrol;

import android.widget.RadioGroup;

import app.galririx.GalriRixCreatePwdDialog;
import com.alnonix.lmiotappv4.R;
import com.alnonix.lmiotappv4.databinding.DialogDeviceControlMeterBinding;
import com.alnonix.lmiotappv4.databinding.DialogDeviceLockJdControlCreatePwdBinding;
import com.alnonix.lmiotappv4.extensions.NumberExtensionsKt;

/**
 * Shared radio group listener: 0 switches the meter chart period,
 * anything else picks the password type of the JD lock dialog.
 */
public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Cast on each change to DialogDeviceControlMeterBinding when what is 0, otherwise to
     * DialogDeviceLockJdControlCreatePwdBinding; host is cast to ElectricMeterFragment or
     * GalriRixCreatePwdDialog in the same way.
     */
    public final Object binding;
    public final Object host;
    public final int what;

    public RadioCheckedListener(Object binding, Object host, int what) {
        this.what = what;
        this.binding = binding;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Only 0 picks the meter path; any other value, including a negative one, falls to the
        // password path.
        switch (what) {
            case 0: {
                DialogDeviceControlMeterBinding meterBinding = (DialogDeviceControlMeterBinding) binding;
                ElectricMeterFragment fragment = (ElectricMeterFragment) host;
                // Statistic slots 1, 2 and 3 feed the day, month and year labels, and slot 0 is
                // not read here. Each label is the localized period name, ": ", the slot value
                // passed to digits with 1, and "KW". The chart then gets the matching series.
                if (id == meterBinding.dayRadioBtn.getId()) {
                    meterBinding.averageTv.setText(fragment.getString(R.string.device_control_meter_day) + ": "
                            + NumberExtensionsKt.digits(fragment.getMeterViewModel().getStatistic()[1], 1) + "KW");
                    meterBinding.chartView.setData(fragment.getMeterViewModel().getDay());
                } else if (id == meterBinding.monthRadioBtn.getId()) {
                    meterBinding.averageTv.setText(fragment.getString(R.string.device_control_meter_month) + ": "
                            + NumberExtensionsKt.digits(fragment.getMeterViewModel().getStatistic()[2], 1) + "KW");
                    meterBinding.chartView.setData(fragment.getMeterViewModel().getMonth());
                } else if (id == meterBinding.yearRadioBtn.getId()) {
                    meterBinding.averageTv.setText(fragment.getString(R.string.device_control_meter_year) + ": "
                            + NumberExtensionsKt.digits(fragment.getMeterViewModel().getStatistic()[3], 1) + "KW");
                    meterBinding.chartView.setData(fragment.getMeterViewModel().getYear());
                }
                // An id that matches none of the three buttons, such as -1 after the group is
                // cleared, leaves the label and chart as they were.
                break;
            }
            default: {
                DialogDeviceLockJdControlCreatePwdBinding pwdBinding = (DialogDeviceLockJdControlCreatePwdBinding) binding;
                GalriRixCreatePwdDialog dialog = (GalriRixCreatePwdDialog) host;
                // Each of the three buttons maps to a fixed string in pwdType; an unmatched id
                // keeps the previous value.
                if (id == pwdBinding.type0.getId()) {
                    dialog.pwdType = "addAdmin";
                } else if (id == pwdBinding.type1.getId()) {
                    dialog.pwdType = "normal";
                } else if (id == pwdBinding.type2.getId()) {
                    dialog.pwdType = "onepassword";
                }
                break;
            }
        }
    }
}
