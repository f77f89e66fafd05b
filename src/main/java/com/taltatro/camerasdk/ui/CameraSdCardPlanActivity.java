/*
 * Lets the user view and edit one camera's SD-card recording schedule, which is held as a list of
 * integer plan values with room for 21 slots. requestPlans sends a query through NativeCaller.
 * timingListener, registered with BridgeService in initView, refills the shared plans list from
 * the reply and refreshes the RecyclerView on the main thread. showTimingDialog overlays a
 * reusable timing form on the container, either empty or filled from a given Plan. Saving or
 * removing edits plans in place and pads it, and savePlans sends every slot, closes the form and
 * reads the schedule again. The form counts as open while it is the container's last child, and
 * both the options menu and the back key check this.
 */
package com.taltatro.camerasdk.ui;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.settings.MultiTargetListener;
import camera.list.PlanAdapter;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.BridgeService;
import com.taltatro.camerasdk.bean.Plan;

import executor.AppExecutors;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

import util.PlanUtils;
import vstc2.nativecaller.NativeCaller;

public class CameraSdCardPlanActivity extends CameraBaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Used as the options-menu group id and as the first tag of both time views.
     */
    public static final int ZERO = 0;

    /**
     * The theme's colorPrimary, resolved once in initView and used as the background of checked
     * weekday boxes.
     */
    public int primaryColor;

    /**
     * Both values come from intent extras. cameraId filters incoming replies, and cameraPwd is
     * appended as the loginpas value of every command sent.
     */
    public String cameraId;
    public String cameraPwd;

    /**
     * Working list of raw plan values. The listener refills it, onClick edits it, and savePlans
     * reads it by index 0 to 20. Entries of -1 are padding, not plans.
     */
    public final List<Integer> plans = new ArrayList<>();

    /**
     * Gets a fresh list of Plan objects on every updateAdapter call.
     */
    public PlanAdapter adapter;

    public Toolbar toolbar;

    public ConstraintLayout container;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Null until the first showTimingDialog call inflates the form. The checkboxes, time views and
     * buttons below are assigned at the same moment and reused from then on.
     */
    public ConstraintLayout timingDialog;
    public CheckBox weekCheckBox1, weekCheckBox2, weekCheckBox3,
            weekCheckBox4, weekCheckBox5, weekCheckBox6, weekCheckBox7;
    public TextView startTimeView, endTimeView;
    public Button saveButton, removeButton;

    /**
     * Receives the camera's reply to requestPlans, with 21 plan strings that fill the shared plans
     * list.
     */
    public final BridgeService.TimingInterface timingListener = new BridgeService.TimingInterface() {

        @Override
        public void onPlansReceived(String cameraId,
                                    String command, String mark,
                                    String plan1, String plan2, String plan3,
                                    String plan4, String plan5, String plan6,
                                    String plan7, String plan8, String plan9,
                                    String plan10, String plan11, String plan12,
                                    String plan13, String plan14, String plan15,
                                    String plan16, String plan17, String plan18,
                                    String plan19, String plan20, String plan21,
                                    String planEnable) {
            // A reply for another camera returns early and leaves plans untouched.
            if (!TextUtils.equals(cameraId, CameraSdCardPlanActivity.this.cameraId)) {
                return;
            }
            // Cleared first so the list mirrors only this reply. Each of the 21 strings is handed
            // to PlanUtils.addPlan with the shared list, and command, mark and planEnable are not
            // read.
            plans.clear();
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan1, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan2, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan3, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan4, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan5, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan6, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan7, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan8, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan9, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan10, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan11, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan12, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan13, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan14, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan15, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan16, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan17, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan18, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan19, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan20, plans);
            PlanUtils.addPlan(CameraSdCardPlanActivity.this, plan21, plans);
            // View and adapter work is posted to the main-thread executor. The refresh spinner is
            // stopped only when a pull-to-refresh is still showing it.
            AppExecutors.getInstance().mainThread.execute(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    CameraSdCardPlanActivity.this.updateAdapter();
                    if (refreshLayout != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                }
            });
        }

    };

    /**
     * Closes the timing form only when it is the container's topmost child. It then rebuilds the
     * menu so the add item returns and restores the list title. Returns true when it closed the
     * form, which onBackPressed uses to consume the back key.
     */
    public final boolean hideTimingDialog() {
        if (container.getChildAt(container.getChildCount() - 1) == timingDialog) {
            container.removeView(timingDialog);
            supportInvalidateOptionsMenu();
            toolbar.setTitle("录像计划");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds one Plan for each non-padding value, in list order. Each -1 is collected in temp and
     * then removed from plans, so afterwards plans holds only real values and lines up with the
     * adapter's items.
     */
    private void updateAdapter() {
        ArrayList<Plan> items = new ArrayList<>();
        ArrayList<Integer> temp = new ArrayList<>();
        for (Integer plan : plans) {
            if (plan == -1) {
                temp.add(plan);
                continue;
            }
            items.add(new Plan(plan));
        }
        // Drop the -1 padding entries, keeping only real plans
        for (Integer integer : temp) {
            plans.remove(integer);
        }
        adapter.plans = items;
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the query whose answer arrives in timingListener.onPlansReceived. Both the initial
     * load and pull-to-refresh use this path.
     */
    public final void requestPlans() {
        String cmd = "trans_cmd_string.cgi?cmd=2017&command=11&mark=147258369&type=3&loginuse=admin&loginpas="
                + cameraPwd;
        NativeCaller.TransferMessage(cameraId, cmd, 1);
    }

    /**
     * Writes all slots in a single command. Each PlanUtils.appendPlan call handles index 0 to 20
     * of plans and is given the text that follows that slot; the last call is given the enable
     * flag and login fields, and the password is appended after it.
     */
    public final void savePlans() {
        showProgressDialog("稍等");
        StringBuilder builder = new StringBuilder();
        builder.append("trans_cmd_string.cgi?cmd=2017&command=3&mark=147258369&record_plan1=");
        PlanUtils.appendPlan(plans, 0, builder, "&record_plan2=");
        PlanUtils.appendPlan(plans, 1, builder, "&record_plan3=");
        PlanUtils.appendPlan(plans, 2, builder, "&record_plan4=");
        PlanUtils.appendPlan(plans, 3, builder, "&record_plan5=");
        PlanUtils.appendPlan(plans, 4, builder, "&record_plan6=");
        PlanUtils.appendPlan(plans, 5, builder, "&record_plan7=");
        PlanUtils.appendPlan(plans, 6, builder, "&record_plan8=");
        PlanUtils.appendPlan(plans, 7, builder, "&record_plan9=");
        PlanUtils.appendPlan(plans, 8, builder, "&record_plan10=");
        PlanUtils.appendPlan(plans, 9, builder, "&record_plan11=");
        PlanUtils.appendPlan(plans, 10, builder, "&record_plan12=");
        PlanUtils.appendPlan(plans, 11, builder, "&record_plan13=");
        PlanUtils.appendPlan(plans, 12, builder, "&record_plan14=");
        PlanUtils.appendPlan(plans, 13, builder, "&record_plan15=");
        PlanUtils.appendPlan(plans, 14, builder, "&record_plan16=");
        PlanUtils.appendPlan(plans, 15, builder, "&record_plan17=");
        PlanUtils.appendPlan(plans, 16, builder, "&record_plan18=");
        PlanUtils.appendPlan(plans, 17, builder, "&record_plan19=");
        PlanUtils.appendPlan(plans, 18, builder, "&record_plan20=");
        PlanUtils.appendPlan(plans, 19, builder, "&record_plan21=");
        PlanUtils.appendPlan(plans, 20, builder, "&record_plan_enable=1&loginuse=admin&loginpas=");
        String cmd = builder.append(cameraPwd).toString();
        NativeCaller.TransferMessage(cameraId, cmd, -1);
        // The form closes and the schedule is re-read 1000 ms after sending. The reply to that
        // read dismisses the progress dialog shown at the start.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideTimingDialog();
                requestPlans();
            }
        }, 1000L);
    }

    /**
     * Shows the timing form, in edit mode when plan is non-null and in add mode when it is null.
     * The form is inflated once and then reset on every call.
     */
    @SuppressLint("InflateParams")
    public final void showTimingDialog(Plan plan) {
        // The click listener that does nothing stops taps on the overlay from reaching the list
        // beneath it.
        if (timingDialog == null) {
            timingDialog = (ConstraintLayout) getLayoutInflater().inflate(R.layout.camera_dialog_timing_setting, null);
            // Consume clicks so they don't reach the views underneath
            timingDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            weekCheckBox1 = timingDialog.findViewById(R.id.timing_setting_week_1);
            weekCheckBox2 = timingDialog.findViewById(R.id.timing_setting_week_2);
            weekCheckBox3 = timingDialog.findViewById(R.id.timing_setting_week_3);
            weekCheckBox4 = timingDialog.findViewById(R.id.timing_setting_week_4);
            weekCheckBox5 = timingDialog.findViewById(R.id.timing_setting_week_5);
            weekCheckBox6 = timingDialog.findViewById(R.id.timing_setting_week_6);
            weekCheckBox7 = timingDialog.findViewById(R.id.timing_setting_week_7);

            weekCheckBox1.setOnCheckedChangeListener(this);
            weekCheckBox2.setOnCheckedChangeListener(this);
            weekCheckBox3.setOnCheckedChangeListener(this);
            weekCheckBox4.setOnCheckedChangeListener(this);
            weekCheckBox5.setOnCheckedChangeListener(this);
            weekCheckBox6.setOnCheckedChangeListener(this);
            weekCheckBox7.setOnCheckedChangeListener(this);

            startTimeView = timingDialog.findViewById(R.id.timing_setting_start_et);
            endTimeView = timingDialog.findViewById(R.id.timing_setting_end_et);

            startTimeView.setTag(ZERO);
            endTimeView.setTag(ZERO);

            startTimeView.setOnClickListener(this);
            endTimeView.setOnClickListener(this);

            saveButton = timingDialog.findViewById(R.id.timing_setting_save);
            saveButton.setOnClickListener(this);

            removeButton = timingDialog.findViewById(R.id.timing_setting_remove);
            removeButton.setOnClickListener(this);
        }

        // Edit mode. The Plan kept in both button tags lets onClick find the original value in
        // plans.
        if (plan != null) {
            saveButton.setTag(plan);
            removeButton.setTag(plan);

            startTimeView.setText(plan.getReadableTime(true));
            // Time tags hold minutes since midnight, the same unit that showTimePicker writes.
            startTimeView.setTag(plan.getTimeCalculateMin(true));

            endTimeView.setText(plan.getReadableTime(false));
            endTimeView.setTag(plan.getTimeCalculateMin(false));

            // Every box is cleared first because the form is reused between plans. Box 7 stands
            // for weekday 0 and boxes 1 to 6 for weekdays 1 to 6.
            weekCheckBox7.setChecked(false);

            weekCheckBox1.setChecked(false);
            weekCheckBox2.setChecked(false);
            weekCheckBox3.setChecked(false);
            weekCheckBox4.setChecked(false);
            weekCheckBox5.setChecked(false);
            weekCheckBox6.setChecked(false);

            TreeSet<Integer> weekdaysSet = plan.getWeekdaysSet();

            // For example, a weekday set of {0, 3} checks box 7 and box 3 and leaves the rest
            // unchecked.
            if (weekdaysSet.contains(0)) {
                weekCheckBox7.setChecked(true);
            }
            if (weekdaysSet.contains(1)) {
                weekCheckBox1.setChecked(true);
            }
            if (weekdaysSet.contains(2)) {
                weekCheckBox2.setChecked(true);
            }
            if (weekdaysSet.contains(3)) {
                weekCheckBox3.setChecked(true);
            }
            if (weekdaysSet.contains(4)) {
                weekCheckBox4.setChecked(true);
            }
            if (weekdaysSet.contains(5)) {
                weekCheckBox5.setChecked(true);
            }
            if (weekdaysSet.contains(6)) {
                weekCheckBox6.setChecked(true);
            }

            removeButton.setVisibility(View.VISIBLE);
        } else {
            // Add mode. Null tags tell onClick to append a new value, and they make saving require
            // both times to be picked.
            saveButton.setTag(null);
            removeButton.setTag(null);

            startTimeView.setText("");
            startTimeView.setTag(null);

            endTimeView.setText("");
            endTimeView.setTag(null);

            weekCheckBox7.setChecked(false);

            weekCheckBox1.setChecked(false);
            weekCheckBox2.setChecked(false);
            weekCheckBox3.setChecked(false);
            weekCheckBox4.setChecked(false);
            weekCheckBox5.setChecked(false);
            weekCheckBox6.setChecked(false);

            // Nothing exists to remove in add mode, so the remove button is hidden.
            removeButton.setVisibility(View.GONE);
        }


        // Height 0, combined with top and bottom constraints, stretches the form from below the
        // bar layout down to the parent's bottom.
        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.topToBottom = R.id.camera_record_plan_bar_layout;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

        // The form is added only when it is detached, because adding a view that already has a
        // parent throws IllegalStateException.
        if (timingDialog.getParent() == null) {
            container.addView(timingDialog, layoutParams);
        }

        // Fades the form in over 300 ms, starting from fully transparent.
        timingDialog.setAlpha(0f);
        timingDialog.animate()
                .alpha(1f)
                .setDuration(300L);

        // Rebuilding the menu lets onCreateOptionsMenu drop the add item while the form is open.
        supportInvalidateOptionsMenu();
        toolbar.setTitle("设置录像计划");
    }

    /**
     * Opens a 24-hour picker set to the current time. The chosen time is written to target as
     * zero-padded "HH:mm" and its tag as minutes since midnight. For example, 7:05 shows "07:05"
     * and tags 425.
     */
    @SuppressLint("SetTextI18n")
    public final void showTimePicker(final TextView target) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hour;
                if (hourOfDay < 10) {
                    hour = "0" + hourOfDay;
                } else {
                    hour = String.valueOf(hourOfDay);
                }
                String min;
                if (minute < 10) {
                    min = "0" + minute;
                } else {
                    min = String.valueOf(minute);
                }
                target.setText(hour + ":" + min);
                target.setTag(hourOfDay * 60 + minute);
            }
        }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity_sd_card_record_plan;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // resolveAttribute with resolveRefs set to true yields the colour resource id behind
        // colorPrimary, which is then turned into a colour int.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);

        primaryColor = ContextCompat.getColor(this, typedValue.resourceId);

        toolbar = findViewById(R.id.camera_record_plan_toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();
        applyStatusBarTheme(toolbar);

        Intent intent = getIntent();
        cameraId = intent.getStringExtra("cameraId");
        cameraPwd = intent.getStringExtra("cameraPwd");

        container = findViewById(R.id.camera_alarm_plan_container);

        refreshLayout = findViewById(R.id.camera_record_plan_srl);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestPlans();
            }
        });

        recyclerView = findViewById(R.id.camera_record_plan_rv);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new PlanAdapter();
        adapter.setOnItemClickListener(new MultiTargetListener(this, 10));
        recyclerView.setAdapter(adapter);

        // The listener is registered before the first request so the reply has a receiver.
        BridgeService.setTimingInterface(timingListener);
        requestPlans();
    }

    /**
     * Runs again after each supportInvalidateOptionsMenu call. While the form is on top, no add
     * item is shown; otherwise one item with id 0 is added and always shown as an action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (container.getChildAt(container.getChildCount() - 1) == timingDialog) {
            menu.removeItem(0);
            return true;
        }
        MenuItem refresh = menu.add(ZERO, 0, 0, "添加");
        refresh.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        refresh.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CharSequence title = item.getTitle();
        // The item is recognised by its title text, so the title here must match the one used in
        // onCreateOptionsMenu.
        if (TextUtils.equals(title.toString(), "添加")) {
            showTimingDialog(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (!hideTimingDialog()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the adapter, the refresh listener and the BridgeService listener, so no reply
        // reaches this activity after it is destroyed.
        recyclerView.setAdapter(null);
        refreshLayout.setOnRefreshListener(null);
        BridgeService.setTimingInterface(null);
        super.onDestroy();
    }

    /**
     * Styles the weekday boxes only: checked boxes get white text on the primary colour, and
     * unchecked boxes get black text on a transparent background.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.setTextColor(isChecked ? Color.WHITE : Color.BLACK);
        buttonView.setBackgroundColor(isChecked ? primaryColor : Color.TRANSPARENT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == startTimeView.getId()) {
            showTimePicker(startTimeView);
        } else if (id == endTimeView.getId()) {
            showTimePicker(endTimeView);
        } else if (id == saveButton.getId()) {
            // In add mode the tags stay null until a time is picked, so an unset start or end time
            // stops the save with a toast.
            if (startTimeView.getTag() == null || endTimeView.getTag() == null) {
                showToast("请设置时间");
                return;
            }
            int startTime = (int) startTimeView.getTag();
            int endTime = (int) endTimeView.getTag();
            TreeSet<Integer> weekdaysSet = new TreeSet<>();
            // Uses the same box-to-weekday mapping as showTimingDialog: box 7 becomes 0 and boxes
            // 1 to 6 become 1 to 6.
            if (weekCheckBox7.isChecked()) {
                weekdaysSet.add(0);
            }
            if (weekCheckBox1.isChecked()) {
                weekdaysSet.add(1);
            }
            if (weekCheckBox2.isChecked()) {
                weekdaysSet.add(2);
            }
            if (weekCheckBox3.isChecked()) {
                weekdaysSet.add(3);
            }
            if (weekCheckBox4.isChecked()) {
                weekdaysSet.add(4);
            }
            if (weekCheckBox5.isChecked()) {
                weekdaysSet.add(5);
            }
            if (weekCheckBox6.isChecked()) {
                weekdaysSet.add(6);
            }

            if (weekdaysSet.isEmpty()) {
                showToast("请选择星期");
                return;
            }
            // Plan.calculatePlan combines the start minutes, end minutes and weekday set into the
            // single int stored in plans.
            int plan = Plan.calculatePlan(startTime, endTime, weekdaysSet);

            // When editing, the new value replaces the slot holding the original value, so the
            // order of the other slots is kept.
            if (saveButton.getTag() != null) {
                Plan p = (Plan) saveButton.getTag();
                int indexOf = plans.indexOf(p.getPlan());
                plans.set(indexOf, plan);
            } else {
                plans.add(plan);
            }

            int size = plans.size();
            // More than 21 values undoes the value just added, shows a toast and sends nothing.
            if (size > 21) {
                plans.remove(size - 1);
                showToast("录像计划项目不能大于21个");
                return;
            }

            // Pad with -1 so every record_plan slot has a value
            for (int i = size - 1; i < 21; i++) {
                plans.add(-1);
            }

            savePlans();
        } else if (id == removeButton.getId()) {
            // Only an existing plan can be removed, and only the first slot equal to its value is
            // dropped before the slots are padded and sent.
            if (removeButton.getTag() != null) {
                Plan plan = (Plan) removeButton.getTag();
                if (plans.contains(plan.getPlan())) {
                    int indexOf = plans.indexOf(plan.getPlan());
                    if (indexOf >= 0) {
                        plans.remove(indexOf);
                    }
                }
                int size = plans.size();
                for (int i = size - 1; i < 21; i++) {
                    plans.add(-1);
                }

                savePlans();
            }
        }
    }

}
