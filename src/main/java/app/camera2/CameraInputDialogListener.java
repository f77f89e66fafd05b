/*
 * Handles the button of a text-input dialog for two screens, switched on the action code. Action 0
 * treats the text as a Wi-Fi SSID for CameraAddActivity and starts sending it to the camera. Any
 * other code treats it as a mail receiver address for CameraAlarmSettingsActivity.
 */
package app.camera2;

import android.content.DialogInterface;
import android.widget.EditText;

import com.taltatro.camerasdk.bean.CameraInfo;
import com.taltatro.camerasdk.ui.CameraAddActivity;
import com.taltatro.camerasdk.ui.CameraAlarmSettingsActivity;
import com.taltatro.camerasdk.ui.CameraBaseActivity;

import java.util.Objects;
import java.util.regex.Pattern;

public final class CameraInputDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;
    public final EditText input;

    /**
     * target is cast to CameraAddActivity for action 0 and to CameraAlarmSettingsActivity
     * otherwise, so the activity passed must match the action.
     */
    public CameraInputDialogListener(CameraBaseActivity cameraBaseActivity, EditText editText, int i) {
        this.action = i;
        this.target = cameraBaseActivity;
        this.input = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                CameraAddActivity activity = (CameraAddActivity) target;
                EditText ssid = input;
                int defaultFlag = CameraAddActivity.defaultFlag;
                Objects.requireNonNull(activity);
                // The text is trimmed before storing, so " Home " becomes "Home"; the stored
                // ssidHint is what the pairing senders receive.
                activity.ssidHint = ssid.getText().toString().trim();
                CameraInfo cameraInfo = activity.cameraInfo;
                if (cameraInfo != null && cameraInfo.getWifi().equals("18") | activity.cameraInfo.getWifi().equals("19")) {
                    activity.sendSoundWave(activity.ssidHint);
                    return;
                } else {
                    activity.sendSonicWifi(activity.ssidHint);
                    return;
                }
            default:
                CameraAlarmSettingsActivity alarmActivity = (CameraAlarmSettingsActivity) target;
                EditText mailInput = input;
                int alarmFlag = CameraAlarmSettingsActivity.NONE;
                Objects.requireNonNull(alarmActivity);
                String mailAddress = mailInput.getText().toString();
                if (Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", mailAddress)) {
                    alarmActivity.mailReceivers.add(mailAddress);
                    alarmActivity.addMailReceiverView(mailAddress);
                    alarmActivity.sendMailSettings();
                    dialog.dismiss();
                    return;
                }
                alarmActivity.showToast("邮箱地址格式不正确");
                return;
        }
    }
}
