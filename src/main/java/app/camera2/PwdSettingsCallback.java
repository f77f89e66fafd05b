package app.camera2;

import com.taltatro.camerasdk.BridgeService;
import com.taltatro.camerasdk.ui.CameraPwdSettingsActivity;

/**
 * Holds the password-settings activity that the task classes reach through owner.
 */
public class PwdSettingsCallback implements BridgeService.UserSettingsCallback {

    public final CameraPwdSettingsActivity activity;

    public PwdSettingsCallback(CameraPwdSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * The camera's users: the admin password is replaced, the operator (user2) is sent back as it
     * was. Saving is possible from now on.
     */
    @Override
    public void callBackUserParams(String did, String user1, String pwd1, String user2, String pwd2, String user3, String pwd3) {
        if (!activity.cameraId.equals(did)) {
            return;
        }
        activity.oldUser = user2;
        activity.oldPassword = pwd2;
        activity.sysParamsLoaded = true;
        activity.runOnUiThread(new ConnectStatusTask(this));
    }

    @Override
    public void callBackSetSystemParamsResult(String did, int result) {
        activity.runOnUiThread(new ConnectStatusRetryTask(this));
        activity.runOnUiThread(result == 1 ? new RebootDeviceTask(this) : new ModifyFailedTask(this));
    }
}
