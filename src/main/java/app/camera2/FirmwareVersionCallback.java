/*
 * Handles the reply to the firmware version request made by FirmwareVersionFetcher. A successful
 * JSON reply with non-empty name, download_file and download_server is stored into the activity's
 * latestVersion, firmwareName and firmwareUrl. The latest version label is then set and the update
 * button enabled. Every failure path shows the same toast.
 */
package app.camera2;

import android.text.TextUtils;

import com.taltatro.camerasdk.ui.CameraFirmwareUpdateActivity;
import com.taltatro.camerasdk.util.CameraLogger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirmwareVersionCallback implements Callback {
    public final CameraFirmwareUpdateActivity activity;

    public FirmwareVersionCallback(CameraFirmwareUpdateActivity cameraFirmwareUpdateActivity) {
        this.activity = cameraFirmwareUpdateActivity;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException exception) {
        this.activity.showToast("获取最新版本失败");
        CameraLogger.e("getLastVersion-onError");
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx status is treated like a network failure, but without logging.
        if (!response.isSuccessful()) {
            this.activity.showToast("获取最新版本失败");
            return;
        }
        String body = response.body().string();
        if (TextUtils.isEmpty(body)) {
            this.activity.showToast("获取最新版本失败");
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            // optString returns an empty string for a missing key, so absent fields fail the
            // isEmpty check below rather than throwing.
            String name = json.optString("name");
            String downloadFile = json.optString("download_file");
            String downloadServer = json.optString("download_server");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(downloadFile) || TextUtils.isEmpty(downloadServer)) {
                this.activity.showToast("获取最新版本失败");
                return;
            }
            CameraFirmwareUpdateActivity cameraFirmwareUpdateActivity = this.activity;
            cameraFirmwareUpdateActivity.latestVersion = name;
            cameraFirmwareUpdateActivity.firmwareName = downloadFile;
            cameraFirmwareUpdateActivity.firmwareUrl = downloadServer;
            // OkHttp runs this callback off the main thread, so view changes are posted with
            // runOnUiThread; the button is enabled only on this path.
            this.activity.runOnUiThread(() -> cameraFirmwareUpdateActivity.latestVersionView.setText(String.format("最新版本: %s", name)));
            this.activity.runOnUiThread(() -> this.activity.updateButton.setEnabled(true));
        } catch (JSONException e) {
            this.activity.showToast("获取最新版本失败");
            CameraLogger.e(e, "getLastVersion");
        }
    }
}
