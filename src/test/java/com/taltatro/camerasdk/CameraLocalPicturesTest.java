/*
 * Checks that the local picture list shows only the requested camera's files and that opening an
 * entry shows its image. The test writes files straight into the vst_camera folder under
 * CameraCacheUtils' pictures cache directory, then starts the list and viewer activities from
 * intents, with no camera connection involved.
 */
package com.taltatro.camerasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.alnonix.camerasdk.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.taltatro.camerasdk.ui.CameraLocalPictureActivity;
import com.taltatro.camerasdk.ui.CameraLocalPictureViewActivity;
import com.taltatro.camerasdk.util.CameraCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CameraLocalPicturesTest {

    @Test
    public void localPicturesOfTheCameraAreListedAndOpened() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        File dir = new File(CameraCacheUtils.getDiskFileCacheDir(app, Environment.DIRECTORY_PICTURES), "vst_camera");
        // mkdirs returns false when the directory already exists, so isDirectory keeps the check
        // true on a second run in the same sandbox.
        assertTrue(dir.mkdirs() || dir.isDirectory());
        // A real 20 by 10 JPEG is written so the viewer has something it can decode, named with
        // the camera id, an underscore and a number.
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(dir, CameraTestSupport.CAMERA + "_1.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An empty file with another prefix must be left out, which is why one record is expected
        // and not two.
        new File(dir, "OTHER_1.jpg").createNewFile();
        Intent intent = new Intent(app, CameraLocalPictureActivity.class).putExtra("cameraId", CameraTestSupport.CAMERA);
        CameraLocalPictureActivity activity = Robolectric.buildActivity(CameraLocalPictureActivity.class, intent).setup().get();
        assertEquals(1, activity.pictureAdapter.records.size());

        Intent view = new Intent(app, CameraLocalPictureViewActivity.class)
                .putExtra("picturePath", activity.pictureAdapter.records.get(0).filePath);
        CameraLocalPictureViewActivity viewer = Robolectric.buildActivity(CameraLocalPictureViewActivity.class, view).setup().get();
        assertNotNull(((PhotoView) viewer.findViewById(R.id.camera_local_picture_view_iv)).getDrawable());
    }
}
