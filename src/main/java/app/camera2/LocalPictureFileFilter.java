/*
 * Accepts a file only when its name starts with the activity's cameraId, which is read on each
 * call. With cameraId "A1", "A1_x.jpg" passes and "B2.jpg" does not.
 */
package app.camera2;

import com.taltatro.camerasdk.ui.CameraLocalPictureActivity;

import java.io.File;
import java.io.FileFilter;

public class LocalPictureFileFilter implements FileFilter {
    public final CameraLocalPictureActivity activity;

    public LocalPictureFileFilter(CameraLocalPictureActivity cameraLocalPictureActivity) {
        this.activity = cameraLocalPictureActivity;
    }

    @Override // java.io.FileFilter
    public boolean accept(File file) {
        return file.getName().startsWith(this.activity.cameraId);
    }
}
