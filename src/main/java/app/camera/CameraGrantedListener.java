package app.camera;

import com.taltatro.camerasdk.ui.CameraAddActivity;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Granted action of the camera add screen's location permission request (kind 7): once location
 * may be used, check that it is switched on and join the camera's access point.
 */
public final class CameraGrantedListener implements Action<List<String>> {
    public final CameraAddActivity activity;
    public final String cameraId;
    public final int kind;

    public CameraGrantedListener(CameraAddActivity activity, String cameraId, int kind) {
        this.activity = activity;
        this.cameraId = cameraId;
        this.kind = kind;
    }

    @Override
    public void onAction(List<String> permissions) {
        activity.checkLocationThenConnect(cameraId);
    }
}
