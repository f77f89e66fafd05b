/*
 * Runs when the camera-add dialog is cancelled: it sets the activity's dialogShown flag to false
 * and then unregisters its Wi-Fi receiver.
 */
package app.camera2;

import android.content.DialogInterface;

import com.taltatro.camerasdk.ui.CameraAddActivity;

public final class CameraAddCancelListener implements DialogInterface.OnCancelListener {
    public final CameraAddActivity activity;

    public CameraAddCancelListener(CameraAddActivity cameraAddActivity) {
        this.activity = cameraAddActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        CameraAddActivity cameraAddActivity = this.activity;
        cameraAddActivity.dialogShown = false;
        cameraAddActivity.unregisterWifiReceiver();
    }
}
