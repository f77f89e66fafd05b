/*
 * Reads hasMore and host from the RemoteRecordAdapter it wraps, but changes neither hasMore nor
 * the activity's startIndex itself.
 */
package camera.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatro.camerasdk.ui.CameraRecordActivity;

import vstc2.nativecaller.NativeCaller;

/**
 * Requests the next page of SD card records once the list has stopped at its last item.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final RemoteRecordAdapter adapter;

    public LoadMoreScrollListener(RemoteRecordAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.adapter.hasMore) {
            // The RecyclerView must use a LinearLayoutManager, or this cast throws.
            LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastItemPosition = layout.findLastVisibleItemPosition();
            int itemCount = layout.getItemCount();
            // With 40 rows, settling on row 39 sends a request for 20 entries starting at the
            // activity's startIndex. On an empty list the last visible position is NO_POSITION
            // (-1), which equals 0 - 1, so a request is still sent.
            if (lastItemPosition == itemCount - 1) {
                // host starts null in the adapter and must be set before the list can reach its
                // end here.
                CameraRecordActivity activity = this.adapter.host.activity;
                NativeCaller.PPPPGetSDCardRecordFileList(activity.cameraId, activity.startIndex, 20);
            }
        }

    }
}
