/*
 * Shows a list of strings as rows, each with a title and an add icon, inflated from
 * camera_item_rv_add_wifi. The public items list sets the row count. Only the icon gets a click
 * handler, not the whole row: a ClickDispatcher built from this adapter, the row position and type
 * 1. setOnItemClickListener only stores the listener in itemClickListener, which may stay null.
 */
package camera.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonix.camerasdk.R;

import java.util.ArrayList;
import java.util.List;

import app.click.ClickDispatcher;

public class AddWifiAdapter extends RecyclerView.Adapter<AddWifiAdapter.AddWifiHolder> {

    /**
     * Callers edit this list directly and must notify the adapter afterwards, because a bound row
     * keeps the position it was bound with until it is rebound.
     */
    public List<String> items = new ArrayList<>();
    public ItemClickListener itemClickListener = null;

    @NonNull
    @Override
    public AddWifiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(R.layout.camera_item_rv_add_wifi, parent, false);
        return new AddWifiHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull AddWifiHolder holder, final int position) {

        holder.addIcon.setOnClickListener(new ClickDispatcher(this, position, 1));
        holder.titleText.setText(items.get(position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class AddWifiHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public ImageView addIcon;

        public AddWifiHolder(@NonNull View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.camera_item_rv_add_wifi_tv);
            addIcon = (ImageView) view.findViewById(R.id.camera_item_rv_add_wifi_add_iv);
        }
    }
}
