package app.camera2;

import com.taltatro.camerasdk.ui.CameraAddActivity;

import java.io.IOException;

import tc.Call;
import tc.Callback;
import tc.Response;

public class WifiSetCallback implements Callback {
    public final CameraAddActivity activity;

    public WifiSetCallback(CameraAddActivity cameraAddActivity) {
        this.activity = cameraAddActivity;
    }

    @Override // tc.Callback
    public void onFailure(Call call, IOException exception) {
        this.activity.dismissProgressDialog();
        this.activity.restoreOldNetwork();
        this.activity.showToast("设置摄像头 Wifi 失败, 请重试");
    }

    @Override // tc.Callback
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            this.activity.showProgressDialog("稍等");
            this.activity.handler.postDelayed(new androidx.activity.d_2(this, 21), 1500L);
            return;
        }
        onFailure(call, new IOException());
    }
}
