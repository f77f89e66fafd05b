/*
 * One click listener class shared by four owners, picked by kind: 0 a BubbleSeekBar, 1 an
 * AddWifiAdapter, 2 a RecordFileAdapter, and any other value a PlanAdapter. On a click it forwards
 * the clicked view and the stored position to the owner's item click listener, and does nothing
 * when that listener is null. The owner must match the kind, or the cast throws
 * ClassCastException.
 */
package app.ui.listeners;

import android.view.View;

import camera.list.AddWifiAdapter;
import camera.list.PlanAdapter;
import camera.list.RecordFileAdapter;

import com.alnonix.lmiotappv4.widget.BubbleSeekBar;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the owner type; it must agree with the runtime class of owner.
     */
    public final int kind;
    public final Object owner;
    /**
     * Fixed when the listener is created, not looked up at click time.
     */
    public final int position;

    public ItemClickListener(Object owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                BubbleSeekBar seekBar = (BubbleSeekBar) this.owner;
                int seekBarPosition = this.position;
                int initialIndex = BubbleSeekBar.INITIAL_INDEX;
                // The owner's listener is read at click time, so one set after this object was
                // created is still used.
                BubbleSeekBar.OnBubbleItemClickListener onBubbleItemClickListener = seekBar.itemClickListener;
                if (onBubbleItemClickListener != null) {
                    onBubbleItemClickListener.onItemClick(v, seekBarPosition);
                    return;
                }
                return;
            case 1:
                AddWifiAdapter addWifiAdapter = (AddWifiAdapter) this.owner;
                int wifiPosition = this.position;
                // camera.list.ItemClickListener is a separate type from this class; the full name
                // avoids the clash of simple names.
                camera.list.ItemClickListener itemClickListener = addWifiAdapter.itemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, wifiPosition);
                    return;
                }
                return;
            case 2:
                RecordFileAdapter recordFileAdapter = (RecordFileAdapter) this.owner;
                int recordPosition = this.position;
                camera.list.ItemClickListener itemClickListener2 = recordFileAdapter.itemClickListener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(v, recordPosition);
                    return;
                }
                return;
            default:
                PlanAdapter planAdapter = (PlanAdapter) this.owner;
                int planPosition = this.position;
                camera.list.ItemClickListener itemClickListener3 = planAdapter.itemClickListener;
                if (itemClickListener3 != null) {
                    itemClickListener3.onItemClick(v, planPosition);
                    return;
                }
                return;
        }
    }
}
