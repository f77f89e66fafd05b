package dialogs;

import android.content.DialogInterface;

import com.taltatro.camerasdk.ui.CameraAlarmSettingsActivity;
import com.taltatro.camerasdk.ui.CameraFirmwareUpdateActivity;

import vstc2.nativecaller.NativeCaller;

/**
 * Positive buttons of camera dialogs. Action 2 (alarm settings): use the app's default mail
 * service. Action 3 (firmware update): tell the camera to download and install the latest firmware.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final Object activity;
    public final int action;

    public DialogConfirmListener(Object activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action == 2) {
            CameraAlarmSettingsActivity alarmActivity = (CameraAlarmSettingsActivity) activity;
            // an empty server makes sendMailSettings fall back to the default account
            alarmActivity.mailServer = null;
            alarmActivity.sendMailSettings();
        } else if (action == 3) {
            CameraFirmwareUpdateActivity updateActivity = (CameraFirmwareUpdateActivity) activity;
            NativeCaller.TransferMessage(updateActivity.cameraId, "auto_download_file.cgi?server="
                    + updateActivity.firmwareUrl + "&file=" + updateActivity.firmwareName + "&type=0", 1);
            updateActivity.showToast("摄像头正在升级, 请稍候");
        }
        dialog.dismiss();
    }
}
