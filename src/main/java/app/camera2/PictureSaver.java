/*
 * Saves a captured bitmap as a JPEG in a vst_camera folder under the app's picture cache directory
 * and reports the outcome by toast. Each result toast goes through the main-thread executor. Each
 * path clears the activity's isTakePicture flag and recycles the bitmap at the end, so the bitmap
 * belongs to this task once handed over.
 */
package app.camera2;

import android.graphics.Bitmap;
import android.os.Environment;

import com.taltatro.camerasdk.ui.CameraPlayActivity;
import com.taltatro.camerasdk.util.CameraCacheUtils;
import com.taltatro.camerasdk.util.CameraLogger;

import executor.AppExecutors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Writes a screenshot bitmap as JPEG into the picture cache folder and reports the result on the main thread
public class PictureSaver implements Runnable {

    public final Bitmap bitmap;
    public final CameraPlayActivity activity;

    public PictureSaver(CameraPlayActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        FileOutputStream fos = null;
        try {
            String cacheDir = CameraCacheUtils.getDiskFileCacheDir(activity, Environment.DIRECTORY_PICTURES);
            String folder = cacheDir + "/vst_camera";
            File file = new File(folder);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name joins cameraId, the current time text and epoch milliseconds with
            // underscores, e.g. cam1_<time>_1700000000000.jpg; the millisecond part keeps two
            // shots with the same time text apart.
            file = new File(file, activity.cameraId + '_' + CameraPlayActivity.getCurrentTime(activity) + '_' + System.currentTimeMillis() + ".jpg");

            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; a false return means the encode failed and
            // gives the failure toast without an exception.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
                AppExecutors.getInstance().mainThread.execute(new Runnable() {
                    @Override
                    public void run() {
                        activity.showToast("截图成功");
                    }
                });
            } else {
                AppExecutors.getInstance().mainThread.execute(new Runnable() {
                    @Override
                    public void run() {
                        activity.showToast("截图失败");
                    }
                });
            }
        } catch (Exception e) {
            // Any failure, such as a folder that could not be created, a file that cannot be
            // opened or a null bitmap, is logged and gets the same failure toast.
            CameraLogger.e(e, "takePicture");
            AppExecutors.getInstance().mainThread.execute(new Runnable() {
                @Override
                public void run() {
                    activity.showToast("截图失败");
                }
            });
        } finally {
            // Cleared on success, failure and exception alike; the bitmap is unusable after the
            // recycle below.
            activity.isTakePicture = false;
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    CameraLogger.e(e, "takePicture");
                }
            }
        }
    }
}
