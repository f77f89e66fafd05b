/*
 * Lists alarm plans as rows that show a time range and a weekday summary. Each row's click goes
 * through an ItemClickForwarder of type 0. That forwarder reads this adapter's itemClickListener
 * at click time, so a listener set after binding still gets clicks, and clicks do nothing while
 * the listener is null.
 */
package camera.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.bean.AlarmPlan;

import java.util.ArrayList;
import java.util.List;

public class AlarmPlanAdapter extends RecyclerView.Adapter<AlarmPlanAdapter.AlarmPlanHolder> {

    public List<AlarmPlan> plans = new ArrayList<>();

    public ItemClickListener itemClickListener = null;

    @NonNull
    @Override
    public AlarmPlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.camera_item_rv_alarm_plan, parent, false);
        return new AlarmPlanHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmPlanHolder holder, final int position) {

        // The position is captured at bind time, so changes to plans need a matching notify call
        // for rows to rebind with current positions.
        holder.itemView.setOnClickListener(new ItemClickForwarder(this, position, 0));

        AlarmPlan plan = plans.get(position);
        String start = plan.getReadableTime(true);
        String end = plan.getReadableTime(false);

        String selected = plan.getReadableWeekdays();

        // Joins the readable start and end with a spaced dash, so start S and end E show as "S -
        // E".
        String time = start + " - " + end;

        holder.timeText.setText(time);

        holder.weekdaysText.setText(selected);

    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class AlarmPlanHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView weekdaysText;

        public AlarmPlanHolder(@NonNull View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.camera_item_rv_alarm_plan_time_tv);
            weekdaysText = (TextView) view.findViewById(R.id.camera_item_rv_alarm_plan_weekdays_tv);
        }
    }
}
