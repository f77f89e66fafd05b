/*
 * Lists remote record files by name, choosing each row's icon from the name, and defines a footer
 * view type whose text follows hasMore. hasMore and host are public state shared with
 * LoadMoreScrollListener: it reads hasMore to decide whether to request another page, and host to
 * reach the activity that holds the camera id and start index. Row clicks go through an
 * ItemClickForwarder of type 1 to this adapter's itemClickListener.
 */
package camera.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.bean.RecordFile;

import java.util.ArrayList;
import java.util.List;

import app.camera2.RecordOpenListener;

public class RemoteRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<RecordFile> records = new ArrayList<>();

    public ItemClickListener itemClickListener = null;

    /**
     * Starts null and must be set before the list is scrolled to its end, because the scroll
     * listener dereferences it there.
     */
    public RecordOpenListener host = null;

    /**
     * Starts true; while it is false, the scroll listener sends no page requests and the footer
     * shows its fixed end-of-list text.
     */
    public boolean hasMore = true;

    // 0: record row, 1: load-more footer
    @Override
    public int getItemViewType(int position) {
        return position < records.size() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view;
        if (viewType == 0) {
            view = layoutInflater.inflate(R.layout.camera_item_rv_remote_record, parent, false);
            return new RecordHolder(view);
        }

        view = layoutInflater.inflate(R.layout.camera_item_rv_load_more, parent, false);
        return new LoadMoreHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof RecordHolder) {

            RecordHolder holderX = (RecordHolder) holder;

            holderX.itemView.setOnClickListener(new ItemClickForwarder(this, position, 1));

            RecordFile file = records.get(position);
            // A null or empty name ends binding right after the click listener is set, so the icon
            // and title stay as the holder last had them.
            if (TextUtils.isEmpty(file.fileName)) {
                return;
            }

            // Everything before the first dot becomes the title. "clip_010.mp4" gives "clip_010",
            // which ends in 010 and so gets camera_ic_video_remote_record_move; a name with no dot
            // is used whole.
            String title = file.fileName.split("\\.")[0];

            if (title.endsWith("010")) {
                holderX.logoView.setImageResource(R.drawable.camera_ic_video_remote_record_move);
            } else {
                holderX.logoView.setImageResource(R.drawable.camera_ic_video_remote_record);

            }
            holderX.titleView.setText(title);
        } else {
            LoadMoreHolder holderX = (LoadMoreHolder) holder;
            if (this.hasMore) {
                holderX.loadMoreText.setText(R.string.loading);
            } else {
                holderX.loadMoreText.setText("没有数据了");
            }
        }

    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class RecordHolder extends RecyclerView.ViewHolder {

        public ImageView logoView;
        public TextView titleView;

        public RecordHolder(@NonNull View view) {
            super(view);
            logoView = (ImageView) view.findViewById(R.id.camera_item_rv_remote_record_logo_iv);
            titleView = (TextView) view.findViewById(R.id.camera_item_rv_remote_record_title_tv);
        }
    }

    public class LoadMoreHolder extends RecyclerView.ViewHolder {

        public TextView loadMoreText;

        public LoadMoreHolder(@NonNull View view) {
            super(view);
            loadMoreText = (TextView) view.findViewById(R.id.load_more_text_view);
        }
    }
}
