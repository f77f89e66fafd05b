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
}
