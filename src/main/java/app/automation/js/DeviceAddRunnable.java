package app.automation.js;

import android.content.Intent;

import app.ui.deviceadd.AddCameraCoroutine;

import com.alnonix.lmiotappv4.base.BaseActivity;
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity;
import com.taltatro.mivera.ui.activity.AddDeviceActivity;

import java.util.Objects;

import t4.Intrinsics;

public final class DeviceAddRunnable implements Runnable {
    public final int mode;
    public final DeviceAddActivity activity;

    public DeviceAddRunnable(DeviceAddActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                DeviceAddActivity deviceAddActivity = activity;
                Intrinsics.t(deviceAddActivity, "$activity");
                v.a_2.V(x3.a_2.V(deviceAddActivity), null, null, new AddCameraCoroutine(deviceAddActivity, null), 3, null);
                break;
            }
            default: {
                BaseActivity baseActivity = this.activity;
                Intrinsics.t(baseActivity, "$activity");
                Objects.requireNonNull(AddDeviceActivity.Companion);
                baseActivity.startActivity(new Intent(baseActivity, AddDeviceActivity.class));
                break;
            }
        }
    }
}
