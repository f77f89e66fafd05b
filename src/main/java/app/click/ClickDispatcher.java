package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import camera.list.AddWifiAdapter;
import camera.list.ItemClickListener;
import camera.list.PlanAdapter;
import camera.list.RecordFileAdapter;

/**
 * Forwards a row click to its adapter's item listener, as camera.list.ItemClickForwarder does for
 * the other adapters: type 1 an AddWifiAdapter, 2 a RecordFileAdapter, 3 a PlanAdapter. The
 * position is the one the row was bound with.
 */
public final class ClickDispatcher implements View.OnClickListener {
    private final RecyclerView.Adapter<?> owner;
    private final int position;
    private final int type;

    public ClickDispatcher(RecyclerView.Adapter<?> owner, int position, int type) {
        this.owner = owner;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        ItemClickListener listener;
        if (type == 1) {
            listener = ((AddWifiAdapter) owner).itemClickListener;
        } else if (type == 2) {
            listener = ((RecordFileAdapter) owner).itemClickListener;
        } else {
            listener = ((PlanAdapter) owner).itemClickListener;
        }
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }
}
