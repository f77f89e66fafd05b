/*
 * Lists Wi-Fi scan results as rows that show the network name and a security label derived from
 * the scan's numeric security code. Each row's click goes through an ItemClickForwarder of type 2,
 * which falls into that class's default branch and calls this adapter's itemClickListener if one
 * is set.
 */
package camera.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.bean.WifiScan;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.WifiHolder> {

    public List<WifiScan> scans = new ArrayList<>();

    public ItemClickListener itemClickListener = null;

    @NonNull
    @Override
    public WifiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.camera_item_rv_wifi, parent, false);
        return new WifiHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WifiHolder holder, final int position) {

        // The position is fixed at bind time, so scans must change together with a notify call for
        // clicks to report current rows.
        holder.itemView.setOnClickListener(new ItemClickForwarder(this, position, 2));

        WifiScan scan = scans.get(position);
        String name = scan.getSsid();

        // The label stays "unknown" for any code outside 0 to 5, such as 7; a code of 4 becomes
        // "WPA2_PSK(AES)".
        String auth = "unknown";
        switch (scan.getSecurity()) {
            case 0:
                // Code 0 gets the label meaning no security.
                auth = "无";
                break;
            case 1:
                auth = "WEP";
                break;
            case 2:
                auth = "WPA_PSK(AES)";
                break;
            case 3:
                auth = "WPA_PSK(TKIP)";
                break;
            case 4:
                auth = "WPA2_PSK(AES)";
                break;
            case 5:
                auth = "WPA2_PSK(TKIP)";
                break;
            default:
                break;
        }

        // The SSID is shown as returned; a null name leaves the view empty.
        holder.nameText.setText(name);
        holder.authText.setText(auth);
    }

    @Override
    public int getItemCount() {
        return scans.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class WifiHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView authText;

        public WifiHolder(@NonNull View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.camera_item_rv_wifi_name_tv);
            authText = (TextView) view.findViewById(R.id.camera_item_rv_wifi_auth_tv);
        }
    }
}
