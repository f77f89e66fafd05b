/*
 * Serves the SD-card record list: tapping a row opens remote playback of that file, and
 * pull-to-refresh restarts paging from the first record.
 */
package app.camera2;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import camera.list.ItemClickListener;

import com.taltatro.camerasdk.bean.RecordFile;
import com.taltatro.camerasdk.ui.CameraRecordActivity;
import com.taltatro.camerasdk.ui.CameraRemotePlayActivity;

import vstc2.nativecaller.NativeCaller;

public final class RecordListListener implements SwipeRefreshLayout.OnRefreshListener, ItemClickListener {

    public final CameraRecordActivity activity;

    public RecordListListener(CameraRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A null entry at the tapped position is ignored rather than opening playback.
        RecordFile item = activity.adapter.records.get(position);
        if (item != null) {
            final String id = activity.cameraId;
            final String fileName = item.fileName;
            final int fileSize = item.size;
            // The player gets the camera id, file name and size as extras named cameraId, fileName
            // and fileSize.
            Intent intent = new Intent(activity, CameraRemotePlayActivity.class);
            intent.putExtra("cameraId", id);
            intent.putExtra("fileName", fileName);
            intent.putExtra("fileSize", fileSize);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Paging restarts at index 0 and the old entries are dropped before the camera is asked
        // for 20 records starting there.
        activity.startIndex = 0;
        activity.recordFiles.clear();
        NativeCaller.PPPPGetSDCardRecordFileList(activity.cameraId, activity.startIndex, 20);
    }
}
