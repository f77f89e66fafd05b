/*
 * Tests the password settings screen against a camera CameraTestSupport.connected has brought up:
 * once the screen has loaded the camera's parameters, the new password must reach the camera and
 * be followed by one reboot.
 */
package com.taltatro.camerasdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.ui.CameraPwdSettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vstc2.nativecaller.CameraInventory;

@RunWith(RobolectricTestRunner.class)
public class CameraPwdSettingsTest {

    @After
    public void close() {
        CameraTestSupport.close();
    }

    @Test
    public void passwordIsSavedOnceTheCameraSentItsUsers() {
        CameraInventory.Camera camera = CameraTestSupport.connected();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraPwdSettingsActivity.class)
                .putExtra("cameraId", CameraTestSupport.CAMERA).putExtra("cameraPwd", CameraTestSupport.PASSWORD);
        CameraPwdSettingsActivity activity = CameraTestSupport.open(Robolectric.buildActivity(CameraPwdSettingsActivity.class, intent).setup());
        // The new password is typed only after sysParamsLoaded is set, since the test name ties
        // saving to the camera having sent its users.
        CameraTestSupport.until(() -> activity.sysParamsLoaded);
        ((EditText) activity.findViewById(R.id.camera_pwd_et)).setText("newpass99");
        activity.findViewById(R.id.camera_pwd_btn).performClick();
        // Waiting for one reboot, not just the password, makes the reboot that follows the change
        // happen inside this test.
        CameraTestSupport.until(() -> camera.reboots == 1);
        assertEquals("newpass99", camera.password);
    }
}
