/*
 * Accepts only files whose names begin with the activity's current cameraId, read fresh on each
 * call, so a listing keeps just that camera's files; the match is case-sensitive.
 */
package app.camera2;

import com.taltatro.camerasdk.ui.CameraRecordActivity;

import java.io.File;
import java.io.FileFilter;

public class CameraFileFilter implements FileFilter {

    public final CameraRecordActivity activity;

    public CameraFileFilter(CameraRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File file) {
        return file.getName().startsWith(activity.cameraId);
    }
}
