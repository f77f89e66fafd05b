/*
 * One dialog handler serves two screens, chosen by which constructor ran. The CameraAddActivity
 * form returns the camera id and a checkbox state as the activity result and closes the activity.
 * The CameraAlarmSettingsActivity form removes one mail receiver row and resends the mail
 * settings.
 */
package app.camera2;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.taltatro.camerasdk.ui.CameraAddActivity;
import com.taltatro.camerasdk.ui.CameraAlarmSettingsActivity;

import java.util.Objects;

public final class CameraConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final int action;
    /**
     * Holds a camera id for action 0 but the mail address to delete for action 1.
     */
    public final String cameraId;
    /**
     * target and view are stored untyped and cast back in onClick. This works only because each
     * constructor fixes action to match its argument types.
     */
    public final Object target;
    public final Object view;

    public CameraConfirmDeleteListener(CameraAddActivity cameraAddActivity, String str, CheckBox checkBox) {
        this.action = 0;
        this.target = cameraAddActivity;
        this.cameraId = str;
        this.view = checkBox;
    }

    public CameraConfirmDeleteListener(CameraAlarmSettingsActivity cameraAlarmSettingsActivity, View view, String str) {
        this.action = 1;
        this.target = cameraAlarmSettingsActivity;
        this.view = view;
        this.cameraId = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                CameraAddActivity cameraAddActivity = (CameraAddActivity) this.target;
                String id = this.cameraId;
                CheckBox checkBox = (CheckBox) this.view;
                int flag = CameraAddActivity.defaultFlag;
                Objects.requireNonNull(cameraAddActivity);
                Intent intent = new Intent();
                intent.putExtra("cameraId", id);
                intent.putExtra("isPersonal", checkBox.isChecked());
                // -1 is Activity.RESULT_OK. The caller gets the extras "cameraId" and
                // "isPersonal"; for example, a checked box gives isPersonal true.
                cameraAddActivity.setResult(-1, intent);
                cameraAddActivity.finish();
                return;
            default:
                CameraAlarmSettingsActivity cameraAlarmSettingsActivity = (CameraAlarmSettingsActivity) this.target;
                View view = (View) this.view;
                String mailAddress = this.cameraId;
                cameraAlarmSettingsActivity.mailReceiverLayout.removeView(view);
                cameraAlarmSettingsActivity.mailReceivers.remove(mailAddress);
                cameraAlarmSettingsActivity.sendMailSettings();
                return;
        }
    }
}
