/*
 * Routes a row click to the itemClickListener of the adapter that bound the row, choosing the
 * adapter class from a type code fixed at construction. AlarmPlanAdapter, RemoteRecordAdapter and
 * WifiListAdapter each create one per bind, passing their own code.
 */
package camera.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards a row click to the owning adapter's listener; {@code type} tells which adapter owns it.
 */
public final class ItemClickForwarder implements View.OnClickListener {
    private final RecyclerView.Adapter<?> owner;
    private final int position;
    /**
     * 0 means AlarmPlanAdapter, 1 means RemoteRecordAdapter, and any other value means
     * WifiListAdapter; the owner must be of that class, or the cast in onClick throws
     * ClassCastException.
     */
    private final int type;

    public ItemClickForwarder(RecyclerView.Adapter<?> owner, int position,
            int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The listener field is read on each click rather than at construction, so clicks follow
        // the adapter's current listener and are dropped while it is null.
        switch (this.type) {
            case 0:
                AlarmPlanAdapter owner = (AlarmPlanAdapter) this.owner;
                int i = this.position;
                ItemClickListener itemClickListener = owner.itemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, i);
                    return;
                }
                return;
            case 1:
                RemoteRecordAdapter owner2 = (RemoteRecordAdapter) this.owner;
                int i2 = this.position;
                ItemClickListener itemClickListener2 = owner2.itemClickListener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(view, i2);
                    return;
                }
                return;
            default:
                WifiListAdapter owner3 = (WifiListAdapter) this.owner;
                int i3 = this.position;
                ItemClickListener itemClickListener3 = owner3.itemClickListener;
                if (itemClickListener3 != null) {
                    itemClickListener3.onItemClick(view, i3);
                    return;
                }
                return;
        }
    }
}
