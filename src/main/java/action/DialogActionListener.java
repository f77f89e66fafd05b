/*
 * Handles the positive button of a camera settings confirm dialog. For action 4 it asks the native
 * camera library to reboot the camera by its id and shows a toast.
 */
package action;

import android.content.DialogInterface;

import com.taltatro.camerasdk.ui.CameraSettingsActivity;

import vstc2.nativecaller.NativeCaller;

/**
 * Positive button of the camera settings' confirm dialogs; action 4 reboots the camera.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final CameraSettingsActivity activity;
    public final int action;

    public DialogActionListener(CameraSettingsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action == 4) {
            NativeCaller.PPPPRebootDevice(activity.cameraId);
            activity.showToast("摄像头正在重启");
        }
        // This runs for every action value, so any other action only closes the dialog.
        dialog.dismiss();
    }
}
