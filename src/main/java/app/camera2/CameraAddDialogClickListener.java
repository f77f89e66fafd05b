/*
 * Dialog button handler for CameraAddActivity selected by an action code. Code 0 restores the
 * previous network and dismisses the dialog, 1 finishes the activity, and any other code opens the
 * system location settings.
 */
package app.camera2;

import android.content.DialogInterface;
import android.content.Intent;

import com.taltatro.camerasdk.ui.CameraAddActivity;

import java.util.Objects;

public final class CameraAddDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CameraAddActivity activity;

    public CameraAddDialogClickListener(CameraAddActivity cameraAddActivity, int i) {
        this.action = i;
        this.activity = cameraAddActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                CameraAddActivity cameraAddActivity = this.activity;
                int restoreFlag = CameraAddActivity.defaultFlag;
                cameraAddActivity.restoreOldNetwork();
                // Only this branch dismisses the dialog itself, and it does so after
                // restoreOldNetwork().
                dialogInterface.dismiss();
                return;
            case 1:
                CameraAddActivity finishingActivity = this.activity;
                int finishFlag = CameraAddActivity.defaultFlag;
                finishingActivity.finish();
                return;
            default:
                CameraAddActivity settingsActivity = this.activity;
                int settingsFlag = CameraAddActivity.defaultFlag;
                Objects.requireNonNull(settingsActivity);
                // Launched for a result with request code 1, so the activity's onActivityResult
                // sees the user's return from location settings under that code.
                settingsActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 1);
                return;
        }
    }
}
