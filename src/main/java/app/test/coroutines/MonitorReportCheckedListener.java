/*
 * Forwards a switch's checked state to one of two log flags on the monitor report activity, chosen
 * by the type code given at construction.
 */
package app.test.coroutines;

import android.widget.CompoundButton;

import com.alnonix.lmiotappv4.ui.test.TestMonitorDateReportActivity;

public final class MonitorReportCheckedListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which log switch this listener serves
    public final int type;
    public final TestMonitorDateReportActivity activity;

    public MonitorReportCheckedListener(TestMonitorDateReportActivity testMonitorDateReportActivity, int i) {
        this.type = i;
        this.activity = testMonitorDateReportActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Type 0 sets the device-add log flag; every other value sets the device-status log flag,
        // so an unknown type is not rejected.
        switch (this.type) {
            case 0:
                TestMonitorDateReportActivity testMonitorDateReportActivity = this.activity;
                testMonitorDateReportActivity.setLogDeviceAdd(isChecked);
                return;
            default:
                TestMonitorDateReportActivity testMonitorDateReportActivity2 = this.activity;
                testMonitorDateReportActivity2.setLogDeviceStatus(isChecked);
                return;
        }
    }
}
