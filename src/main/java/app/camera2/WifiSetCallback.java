/*
 * Handles the camera's reply to the Wi-Fi setup request sent from CameraAddActivity. On success it
 * shows a progress dialog, and 1500 ms later, on the activity's handler, it returns to the
 * previous network and starts the bridge service and camera search. On failure it dismisses the
 * progress dialog, restores the network and shows a retry toast.
 */
package app.camera2;

import com.taltatro.camerasdk.ui.CameraAddActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WifiSetCallback implements Callback {
    public final CameraAddActivity activity;

    public WifiSetCallback(CameraAddActivity cameraAddActivity) {
        this.activity = cameraAddActivity;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException exception) {
        this.activity.dismissProgressDialog();
        this.activity.restoreOldNetwork();
        this.activity.showToast("设置摄像头 Wifi 失败, 请重试");
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            this.activity.showProgressDialog("稍等");
            this.activity.handler.postDelayed(() -> {
                // the camera joins the home Wi-Fi: back to it and look for the camera on the LAN
                this.activity.dismissProgressDialog();
                this.activity.restoreOldNetwork();
                this.activity.startBridgeService(null);
                this.activity.startSearch();
            }, 1500L);
            return;
        }
        // Non-2xx replies reuse the failure path through a fresh IOException.
        onFailure(call, new IOException());
    }
}
