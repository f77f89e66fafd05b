/*
 * Routes a switch's checked-state change to one of two activities, chosen by the type code fixed
 * at construction. Type 0 hands the new state to a coroutine launched in the entrance activity's
 * lifecycle scope. Any other type passes the state straight to the monitor report activity's
 * device-removal log setter.
 */
package app.test.coroutines;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alnonix.lmiotappv4.base.BaseActivity;
import com.alnonix.lmiotappv4.ui.test.TestEntranceActivity;
import com.alnonix.lmiotappv4.ui.test.TestMonitorDateReportActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityCheckedListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which activity and switch this listener serves
    public final int type;
    public final Object activity;

    public ActivityCheckedListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only 0 is tested, and every other value falls to default, so there the owner must be a
        // TestMonitorDateReportActivity or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                TestEntranceActivity testEntranceActivity = (TestEntranceActivity) this.activity;
                // Starts the coroutine that applies the new checked state
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(testEntranceActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> WebDebugToggleCoroutineKt.setWebDebugEnabled(isChecked, continuation));
                return;
            default:
                TestMonitorDateReportActivity testMonitorDateReportActivity = (TestMonitorDateReportActivity) this.activity;
                testMonitorDateReportActivity.setLogDeviceRemove(isChecked);
                return;
        }
    }
}
