/*
 * Long-click handler for an area row: it forwards the row's position, its binding's root view and
 * its Area to the view holder's onLongClick callback.
 */
package app.ui.list;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.adapter.TypedListItem;

import kotlin.jvm.functions.Function3;

import com.alnonix.lmiotappv4.databinding.AreaListItemBinding;
import com.alnonix.lmiotappv4.model.Area;

import kotlin.Unit;

public final class AreaLongClickListener implements View.OnLongClickListener {
    public final AreaViewHolder adapter;
    public final int position;
    public final AreaListItemBinding binding;
    public final Area area;

    public AreaLongClickListener(AreaViewHolder adapter, int position, AreaListItemBinding binding, Area area) {
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
        this.area = area;
    }

    @Override
    public final boolean onLongClick(View view) {
        Function3<Integer, View, TypedListItem, Unit> listener = adapter.onLongClick;
        ConstraintLayout root = binding.getRoot();
        // Passes the row's root view rather than the clicked view; returning true consumes the
        // long press, so Android does not also fire a normal click.
        listener.invoke(position, root, area);
        return true;
    }
}
