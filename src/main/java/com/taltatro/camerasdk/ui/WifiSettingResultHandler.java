/*
 * Closes the progress dialog and reports the camera's Wi-Fi setting result: code 0 shows one
 * toast, code 1 asks the camera to reboot and shows another, and other codes only close the
 * dialog.
 */
package com.taltatro.camerasdk.ui;

import vstc2.nativecaller.NativeCaller;

public class WifiSettingResultHandler implements Runnable {
    public final int resultCode;
    public final CameraWifiSettingsActivity.WifiCallback owner;

    public WifiSettingResultHandler(CameraWifiSettingsActivity.WifiCallback wifiCallback, int resultCode) {
        this.owner = wifiCallback;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        this.owner.activity.dismissProgressDialog();
        int code = this.resultCode;
        if (code == 0) {
            this.owner.activity.showToast("\u65e0\u7ebf\u7f51\u7edc\u8bbe\u7f6e\u5931\u8d25");
        } else if (code == 1) {
            NativeCaller.PPPPRebootDevice(this.owner.activity.cameraId);
            this.owner.activity.showToast("\u65e0\u7ebf\u7f51\u7edc\u8bbe\u7f6e\u6210\u529f, \u6444\u50cf\u673a\u6b63\u5728\u91cd\u542f");
        }
    }
}
