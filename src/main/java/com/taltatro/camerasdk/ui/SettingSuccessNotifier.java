/*
 * Shows a single fixed toast on the alarm settings screen and reads nothing else from the
 * activity.
 */
package com.taltatro.camerasdk.ui;

public class SettingSuccessNotifier implements Runnable {
    public final CameraAlarmSettingsActivity.MailCallback owner;

    public SettingSuccessNotifier(CameraAlarmSettingsActivity.MailCallback mailCallback) {
        this.owner = mailCallback;
    }

    @Override
    public void run() {
        this.owner.activity.showToast("\u8bbe\u7f6e\u6210\u529f");
    }
}
