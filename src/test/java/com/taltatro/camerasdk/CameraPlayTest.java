/*
 * Robolectric tests of the live view screen, CameraPlayActivity, against the cameras in
 * CameraInventory. The open helper resets CameraInventory and calls NativeCaller.Free before
 * building the activity with id, password and name extras. Each test waits on fields the activity
 * exposes, then checks the result code (100, 101 or 102), the last connect-state broadcast and
 * what the button taps left on the camera.
 */
package com.taltatro.camerasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupMenu;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.ui.CameraPlayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.camera2.IrCutMenuListener;
import vstc2.nativecaller.CameraInventory;
import vstc2.nativecaller.NativeCaller;

@RunWith(RobolectricTestRunner.class)
public class CameraPlayTest {

    @After
    public void close() {
        CameraTestSupport.close();
    }

    private CameraPlayActivity open(String id, String pwd) {
        CameraInventory.reset();
        // Free is called together with the inventory reset so each open starts from the same
        // NativeCaller state.
        NativeCaller.Free();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraPlayActivity.class)
                .putExtra("cameraId", id).putExtra("cameraPwd", pwd).putExtra("cameraName", "Door");
        return CameraTestSupport.open(Robolectric.buildActivity(CameraPlayActivity.class, intent).setup());
    }

    @Test
    public void connectsShowsLiveViewAndControlsTheCamera() {
        CameraPlayActivity activity = open(CameraTestSupport.CAMERA, CameraTestSupport.PASSWORD);
        // Ready alone is not enough: the test also waits for the renderer to have written at least
        // one frame before checking the frame height.
        CameraTestSupport.until(() -> activity.cameraReady && activity.videoRender.getFramesWritten() > 0);
        assertEquals(100, shadowOf(activity).getResultCode());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is the newest connect state: 1 here, -1 in the wrong-password test.
        Intent last = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.taltatro.camerasdk.broadcast.CAMERA_CONNECT_STATE", last.getAction());
        assertEquals(1, last.getIntExtra("state", 0));
        assertEquals(NativeCaller.FRAME_HEIGHT, activity.frameHeight);

        CameraInventory.Camera camera = CameraInventory.get(CameraTestSupport.CAMERA);
        activity.findViewById(R.id.camera_play_mirror_left_right).performClick();
        // The left-right mirror tap should set the camera's flip to 2 while the activity keeps
        // up-down mirroring off.
        CameraTestSupport.until(() -> camera.flip == 2 && activity.mirrorLeftRight && !activity.mirrorUpDown);

        activity.findViewById(R.id.camera_play_control_left).performClick();
        // One tap on the left control leaves three PTZ commands on the camera, 4, 27 and 29, and
        // equals on the list checks their order too.
        CameraTestSupport.until(() -> camera.ptzCommands.equals(Arrays.asList(4, 27, 29)));

        PopupMenu menu = new PopupMenu(activity, activity.nightVisionButton);
        menu.inflate(R.menu.camera_menu_ircut);
        // The IR-cut menu is inflated on a PopupMenu built here and its night item is fed straight
        // to IrCutMenuListener, so no popup has to be shown.
        new IrCutMenuListener(activity).onMenuItemClick(menu.getMenu().findItem(R.id.camera_menu_ircut_night));
        CameraTestSupport.until(() -> camera.ircut == 2 && activity.nightMode);

        activity.findViewById(R.id.camera_play_take_picture).performClick();
        // isTakePicture turning back to false is the sign the shot is done; the file is then
        // expected in Pictures/vst_camera under the external cache, named with the camera id and
        // an underscore.
        CameraTestSupport.until(() -> !activity.isTakePicture);
        File[] pictures = new File(activity.getExternalCacheDir(), "Pictures/vst_camera").listFiles();
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().startsWith(CameraTestSupport.CAMERA + "_"));

        // Two taps start and then stop a local recording, which must leave one file with a
        // non-zero length.
        activity.findViewById(R.id.camera_play_record).performClick();
        activity.findViewById(R.id.camera_play_record).performClick();
        assertEquals(1, camera.localRecordings.size());
        assertTrue(new File(camera.localRecordings.get(0)).length() > 0);
    }

    @Test
    public void wrongPasswordEndsTheSessionWithResult101() {
        CameraPlayActivity activity = open(CameraTestSupport.CAMERA, "wrong");
        CameraTestSupport.until(() -> shadowOf(activity).getResultCode() == 101);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(-1, broadcasts.get(broadcasts.size() - 1).getIntExtra("state", 0));
        assertTrue(!activity.cameraReady);
    }

    @Test
    public void defaultPasswordAsksToChangeItWithResult102() {
        // The second camera, opened with 888888, connects but is answered with 102, and the
        // change-password dialog stays open.
        CameraPlayActivity activity = open("VSTB654321FGHIJ", "888888");
        CameraTestSupport.until(() -> activity.cameraReady);
        assertEquals(102, shadowOf(activity).getResultCode());
        assertTrue(activity.initialPasswordDialog.isShowing());
    }
}
