/*
 * Opens a tapped local recording in a video player chosen by the system, passing the file with
 * MIME type video/mp4.
 */
package app.camera2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import camera.list.ItemClickListener;

import com.taltatro.camerasdk.bean.RecordFile;
import com.taltatro.camerasdk.ui.CameraRecordActivity;

import java.io.File;

public final class RecordOpenListener implements ItemClickListener {

    public final CameraRecordActivity activity;

    public RecordOpenListener(CameraRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows whose record is null do nothing.
        RecordFile item = activity.adapter.records.get(position);
        if (item != null) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // N and above (API 24 and up) uses a FileProvider content URI with a read grant; the
            // authority must be package name plus ".PROVIDER".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // getUriForFile throws IllegalArgumentException when the path lies outside the
                // roots configured for the provider.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".PROVIDER", new File(item.filePath));
                i.setDataAndType(uri, "video/mp4");
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                i.setDataAndType(Uri.parse(item.filePath), "video/mp4");
            }
            // Without a matching activity, startActivity would throw ActivityNotFoundException, so
            // the user gets a toast saying there is no default video player instead.
            if (i.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(i);
            } else {
                activity.showToast("当前手机没有默认的视频播放器");
            }
        }
    }
}
