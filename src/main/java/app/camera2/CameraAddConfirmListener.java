/*
 * Dialog button handler for CameraAddActivity whose behaviour is fixed by the action code given at
 * construction. Action 0 starts sending the stored ssidHint to the camera. Every other code,
 * including 1 and 2, just finishes the activity.
 */
package app.camera2;

import android.content.DialogInterface;

import com.taltatro.camerasdk.bean.CameraInfo;
import com.taltatro.camerasdk.ui.CameraAddActivity;

public final class CameraAddConfirmListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CameraAddActivity activity;

    public CameraAddConfirmListener(CameraAddActivity cameraAddActivity, int i) {
        this.action = i;
        this.activity = cameraAddActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                CameraAddActivity cameraAddActivity = this.activity;
                CameraInfo cameraInfo = cameraAddActivity.cameraInfo;
                // Both equals calls run because | does not short-circuit. A null cameraInfo, or a
                // wifi value other than "18" or "19", takes the sendSonicWifi branch.
                if (cameraInfo != null && cameraInfo.getWifi().equals("18") | cameraAddActivity.cameraInfo.getWifi().equals("19")) {
                    // The same ssidHint goes to whichever sender is chosen, so it must already be
                    // set, as CameraInputDialogListener does, before this button is pressed.
                    this.activity.sendSoundWave(this.activity.ssidHint);
                    return;
                } else {
                    this.activity.sendSonicWifi(this.activity.ssidHint);
                    return;
                }
            case 1:
                CameraAddActivity firstActivity = this.activity;
                int firstFlag = CameraAddActivity.defaultFlag;
                firstActivity.finish();
                return;
            case 2:
                CameraAddActivity secondActivity = this.activity;
                int secondFlag = CameraAddActivity.defaultFlag;
                secondActivity.finish();
                return;
            default:
                CameraAddActivity otherActivity = this.activity;
                int otherFlag = CameraAddActivity.defaultFlag;
                otherActivity.finish();
                return;
        }
    }
}
