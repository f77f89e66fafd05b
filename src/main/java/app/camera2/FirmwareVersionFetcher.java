/*
 * Shows the activity's current firmware version, then asks the firmware server for the latest one.
 * The request path is the current version followed by the default locale's country code. For
 * example, version 1.2 and country US give a path ending in /1.2/US, and an empty country leaves a
 * trailing slash.
 */
package app.camera2;

import com.taltatro.camerasdk.ui.CameraFirmwareUpdateActivity;

import java.util.Locale;
import java.util.Objects;

import http.HttpClient;
import okhttp3.Request;

public class FirmwareVersionFetcher implements Runnable {
    public final CameraFirmwareUpdateActivity activity;

    public FirmwareVersionFetcher(CameraFirmwareUpdateActivity cameraFirmwareUpdateActivity) {
        this.activity = cameraFirmwareUpdateActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.currentVersionView.setText(String.format("当前版本: %s", this.activity.currentVersion));
        CameraFirmwareUpdateActivity cameraFirmwareUpdateActivity = this.activity;
        Objects.requireNonNull(cameraFirmwareUpdateActivity);
        String country = Locale.getDefault().getCountry();
        StringBuilder urlBuilder = new StringBuilder("http://api4.eye4.cn:808/firmware/");
        urlBuilder.append(cameraFirmwareUpdateActivity.currentVersion);
        urlBuilder.append("/");
        urlBuilder.append(country);
        String url = urlBuilder.toString();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // Tagging the request with the activity lets OkHttp find the call by that tag, for
        // instance to cancel it.
        builder.tag(cameraFirmwareUpdateActivity);
        Request request = builder.build();
        HttpClient.client.newCall(request).enqueue(new FirmwareVersionCallback(cameraFirmwareUpdateActivity));
    }
}
