/*
 * Lists Plan items as rows that show a time range and a weekday summary, reusing the alarm plan
 * row layout and its view ids. Row clicks go to a ClickDispatcher built from this adapter, the row
 * position and type 3. setOnItemClickListener only stores the listener in itemClickListener.
 */
package camera.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.bean.Plan;

import java.util.ArrayList;
import java.util.List;

import app.click.ClickDispatcher;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanHolder> {

    public List<Plan> plans = new ArrayList<>();

    public ItemClickListener itemClickListener = null;

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.camera_item_rv_alarm_plan, parent, false);
        return new PlanHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, final int position) {

        // The position is fixed at bind time, so edits to plans need a matching notify call for
        // rows to rebind.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, position, 3));

        // get throws IndexOutOfBoundsException if plans shrank without the adapter being notified.
        Plan plan = plans.get(position);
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

    public class PlanHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView weekdaysText;

        public PlanHolder(@NonNull View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.camera_item_rv_alarm_plan_time_tv);
            weekdaysText = (TextView) view.findViewById(R.id.camera_item_rv_alarm_plan_weekdays_tv);
        }
    }
}
