/*
 * Runnable bound to a DeviceAddActivity that chooses one of two add-device flows by mode: mode 0
 * runs the addCamera suspend function in a coroutine, and every other mode starts
 * AddDeviceActivity.
 */
package app.automation.js;

import android.content.Intent;

import app.ui.deviceadd.AddCameraCoroutineKt;

import com.alnonix.lmiotappv4.base.BaseActivity;
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity;
import com.taltatro.mivera.ui.activity.AddDeviceActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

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
                Intrinsics.checkNotNullParameter(deviceAddActivity, "$activity");
                // The coroutine is launched in the activity's lifecycle scope, so addCamera is
                // cancelled when the activity is destroyed; DEFAULT start schedules it at once
                // without blocking run().
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(deviceAddActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> AddCameraCoroutineKt.addCamera(deviceAddActivity, cont));
                break;
            }
            // Any mode other than 0 takes this branch, including negative values.
            default: {
                BaseActivity baseActivity = this.activity;
                Intrinsics.checkNotNullParameter(baseActivity, "$activity");
                Objects.requireNonNull(AddDeviceActivity.Companion);
                baseActivity.startActivity(new Intent(baseActivity, AddDeviceActivity.class));
                break;
            }
        }
    }
}
