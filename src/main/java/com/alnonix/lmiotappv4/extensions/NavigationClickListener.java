/*
 * Chooses one of four click behaviours by the action code set at construction, casting first and
 * second to the types that branch needs on every click. Code 0 forwards to
 * ViewExtensionsKt.handleNavigationClick. Code 1 opens the QR capture screen through the admin
 * info screen's result launcher and dismisses the dialog. Code 2 opens a device info screen picked
 * from the device's type and account type. Any other code opens the Taltatro info screen for a
 * device through the activity's intent launcher.
 */
package com.alnonix.lmiotappv4.extensions;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.functions.Function1;

import com.king.zxing.CaptureActivity;
import com.taltatro.mivera.data.bean.Device;
import com.taltatro.mivera.ui.activity.AdminDeviceInfoActivity;
import com.taltatro.mivera.ui.activity.DeviceActivity;
import com.taltatro.mivera.ui.activity.GuestDeviceInfoActivity;
import com.taltatro.mivera.ui.activity.TaltatroDeviceActivity;
import com.taltatro.mivera.ui.activity.TaltatroDeviceInfoActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public NavigationClickListener(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // first is the view and second the callback; the clicked view is passed along as
                // the third argument.
                ViewExtensionsKt.handleNavigationClick((View) this.first, (Function1<View, kotlin.Unit>) this.second, view);
                return;
            case 1:
                AdminDeviceInfoActivity adminDeviceInfoActivity = (AdminDeviceInfoActivity) this.first;
                MaterialDialog dialog = (MaterialDialog) this.second;
                adminDeviceInfoActivity.getResultLauncher().launch(new Intent(adminDeviceInfoActivity, CaptureActivity.class));
                dialog.dismiss();
                return;
            case 2:
                DeviceActivity deviceActivity = (DeviceActivity) this.first;
                Device device = (Device) this.second;
                // Taltatro devices have their own info screen; others depend on the account role
                Class cls = Intrinsics.areEqual(device.getDeviceType(), "022001") ? TaltatroDeviceInfoActivity.class : Intrinsics.areEqual(device.getAccountType(), "admin") ? AdminDeviceInfoActivity.class : GuestDeviceInfoActivity.class;
                Intent intent = new Intent(deviceActivity, cls);
                // Each info screen receives the device under the same EXTRA_DEVICE key.
                intent.putExtra("EXTRA_DEVICE", device);
                // This is a plain startActivity, so unlike the default branch no result comes back
                // to DeviceActivity here.
                deviceActivity.startActivity(intent);
                return;
            default:
                TaltatroDeviceActivity taltatroDeviceActivity = (TaltatroDeviceActivity) this.first;
                Device device2 = (Device) this.second;
                Intent intent2 = new Intent(taltatroDeviceActivity, TaltatroDeviceInfoActivity.class);
                intent2.putExtra("EXTRA_DEVICE", device2);
                // Launched through the activity's launcher rather than startActivity, so
                // TaltatroDeviceActivity handles what the info screen returns.
                taltatroDeviceActivity.getIntentLauncher().launch(intent2);
                return;
        }
    }
}
