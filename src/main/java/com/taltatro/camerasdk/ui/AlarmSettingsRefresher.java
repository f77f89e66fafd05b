/*
 * Copies the activity's alarmSetting into its controls: the motion switch, a sensitivity label
 * with the raw value kept as its tag, and the mail photo switch.
 */
package com.taltatro.camerasdk.ui;

import android.widget.TextView;

public class AlarmSettingsRefresher implements Runnable {
    public final CameraAlarmSettingsActivity.AlarmRefreshCallback owner;

    public AlarmSettingsRefresher(CameraAlarmSettingsActivity.AlarmRefreshCallback alarmRefreshCallback) {
        this.owner = alarmRefreshCallback;
    }

    @Override
    public void run() {
        this.owner.activity.alarmSwitch.setChecked(this.owner.activity.alarmSetting.getMotion() == 1);
        this.owner.activity.sensitivityValue.setTag(Integer.valueOf(this.owner.activity.alarmSetting.getMotionSensitivity()));
        TextView textView = this.owner.activity.sensitivityValue;
        int motionSensitivity = this.owner.activity.alarmSetting.getMotionSensitivity();
        String label = "\u4e2d";
        // Sensitivity 4 or 5 gets the first label, 3 or lower or above 9 the second, and 6 to 9
        // the third; for example, 7 fails both tests and lands in the else branch.
        if (motionSensitivity > 3 && motionSensitivity <= 5) {
            textView.setText(label);
        } else if (motionSensitivity <= 5 || motionSensitivity > 9) {
            label = "\u9ad8";
            textView.setText(label);
        } else {
            label = "\u4f4e";
            textView.setText(label);
        }
        // Any non-zero upload interval turns the switch on.
        this.owner.activity.mailPhotoSwitch.setChecked(this.owner.activity.alarmSetting.getUploadInterval() != 0);
    }
}
