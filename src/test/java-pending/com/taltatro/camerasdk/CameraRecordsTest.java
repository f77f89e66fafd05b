package com.taltatro.camerasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.alnonix.camerasdk.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.taltatro.camerasdk.ui.CameraLocalPictureActivity;
import com.taltatro.camerasdk.ui.CameraLocalPictureViewActivity;
import com.taltatro.camerasdk.ui.CameraRecordActivity;
import com.taltatro.camerasdk.ui.CameraRemotePlayActivity;
import com.taltatro.camerasdk.util.CameraCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.camera2.RecordListListener;

@RunWith(RobolectricTestRunner.class)
public class CameraRecordsTest {

    @org.junit.Before
    public void application() {
        // the connect-state receiver keeps the password through DataStoreUtils, which the application sets up
        app.bell.DataStoreUtils.INSTANCE.setApplication(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @Test
    public void sdCardRecordsArePagedBy20AndOneIsPlayedBack() {
        CameraTestSupport.connected();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraRecordActivity.class)
                .putExtra("cameraId", CameraTestSupport.CAMERA).putExtra("flag", 2);
        CameraRecordActivity activity = Robolectric.buildActivity(CameraRecordActivity.class, intent).setup().get();
        CameraTestSupport.until(() -> activity.adapter.records.size() == 20);
        assertEquals(1, activity.startIndex);

        new RecordListListener(activity).onItemClick(new View(activity), 3);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraRemotePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(activity.adapter.records.get(3).fileName, play.getStringExtra("fileName"));
        CameraRemotePlayActivity player = Robolectric.buildActivity(CameraRemotePlayActivity.class, play).setup().get();
        CameraTestSupport.until(() -> player.timeTextView.getText().length() > 0);
        assertEquals("2024-01-01 08:00:00", player.timeTextView.getText().toString());
    }

    @Test
    public void localPicturesOfTheCameraAreListedAndOpened() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        File dir = new File(CameraCacheUtils.getDiskFileCacheDir(app, Environment.DIRECTORY_PICTURES), "vst_camera");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(dir, CameraTestSupport.CAMERA + "_1.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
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
