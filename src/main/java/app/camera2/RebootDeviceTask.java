/*
 * Finishes a successful credential change: asks the native layer to reboot the camera, overwrites
 * the saved preference keyed by the camera id with an empty string, then shows a success toast.
 */
package app.camera2;

import android.preference.PreferenceManager;

import vstc2.nativecaller.NativeCaller;

public class RebootDeviceTask implements Runnable {

    public final PwdSettingsCallback owner;

    public RebootDeviceTask(PwdSettingsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        NativeCaller.PPPPRebootDevice(owner.activity.cameraId);
        PreferenceManager.getDefaultSharedPreferences(owner.activity).edit().putString(owner.activity.cameraId, "").apply();
        owner.activity.showToast("修改成功, 摄像头正在重启");
    }
}
