/*
 * Runnable bound to a DeviceAddActivity: when mode is 0 it starts DeviceHostAddActivity from that
 * activity, and any other mode only runs the Kotlin non-null check on the activity.
 */
package app.automation.js;

import android.content.Intent;

import com.alnonix.lmiotappv4.base.BaseActivity;
import com.alnonix.lmiotappv4.ui.device.add.DeviceHostAddActivity;
import com.alnonix.lmiotappv4.ui.html.DeviceAddActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLaunchRunnable implements Runnable {
  public final int mode;
  public final DeviceAddActivity activity;

    public ActivityLaunchRunnable(DeviceAddActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only mode 0 launches anything, while checkNotNullParameter throws in either branch if
        // the activity is null.
        switch (mode) {
            case 0:
                BaseActivity baseActivity = activity;
                Intrinsics.checkNotNullParameter(baseActivity, "$activity");
                baseActivity.startActivity(new Intent(baseActivity, DeviceHostAddActivity.class));
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "$activity");
        }
    }
}
